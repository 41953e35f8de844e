/*
 * Mutable holder for an article's code, heading, image and text strings, read and written through
 * plain getters and setters with no checks, so any field may be null.
 */
package in.lanrinor.HindiComputerCourse.Models;

public class ArticleDetailEntity {
    private String code;
    private String heading;
    private String image;
    private String text;

    /**
     * Leaves all four fields null until the setters are called.
     */
    public ArticleDetailEntity() {
    }

    public String getCode() {
        return code;
    }

    public String getHeading() {
        return heading;
    }

    public String getImage() {
        return image;
    }

    public String getText() {
        return text;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Arguments are assigned in the order code, heading, image, text. All four are strings, so the
     * compiler will not catch swapped arguments.
     */
    public ArticleDetailEntity(String code, String heading, String image, String text) {
        this.code = code;
        this.heading = heading;
        this.image = image;
        this.text = text;
    }
}
