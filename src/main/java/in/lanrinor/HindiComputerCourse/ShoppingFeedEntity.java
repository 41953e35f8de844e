/*
 * Holds one shopping item as read from the database: integer mrp and price plus category, name,
 * description, image and link strings. ShoppingActivity creates it through getValue, which fills
 * it by way of the public setters, and places it in a list by getCategory.
 */
package in.lanrinor.HindiComputerCourse;

public class ShoppingFeedEntity {
    /**
     * Values missing from the database child leave these at their defaults, 0 for numbers and null
     * for strings.
     */
    int id;
    int mrp;

    int price;
    /**
     * Decides which list the item joins; null or unmatched values go to the general list.
     */
    String category;
    String name;
    String description;
    String image;
    String link;

    /**
     * Firebase needs this no-argument constructor to create the object before it sets properties;
     * without it getValue fails.
     */
    public ShoppingFeedEntity() {
    }

    public String getCategory() {
        return category;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public int getMrp() {
        return mrp;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMrp(int mrp) {
        this.mrp = mrp;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    /**
     * Sets every field at once; the database read path uses the empty constructor instead.
     */
    public ShoppingFeedEntity(int id, int mrp, int price, String category, String name, String description, String image, String link) {
        this.id = id;
        this.mrp = mrp;
        this.price = price;
        this.category = category;
        this.name = name;
        this.description = description;
        this.image = image;
        this.link = link;
    }
}
