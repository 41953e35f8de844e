/*
 * Serializable record for one article entry, holding an int ID and title, image, code and type
 * strings that are set through the constructor or setters and read back unchanged.
 */
package in.lanrinor.HindiComputerCourse.Models;

import java.io.Serializable;

public class Articles implements Serializable {
    /**
     * Fields have package access, so classes in this package can read or write them directly,
     * bypassing the setters.
     */
    int ID;
    String title,image,code,type;

    /**
     * With this constructor, ID stays 0 and the strings stay null.
     */
    public Articles() {
    }

    public String getCode() {
        return code;
    }

    public int getID() {
        return ID;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Takes the strings in the order title, image, code, type, which differs from the field
     * declaration order. A mix-up between them compiles silently.
     */
    public Articles(int ID, String title, String image, String code, String type) {
        this.ID = ID;
        this.title = title;
        this.image = image;
        this.code = code;
        this.type = type;
    }
}
