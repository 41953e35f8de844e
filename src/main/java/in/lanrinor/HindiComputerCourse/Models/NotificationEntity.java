/*
 * Holds a notification's contents, heading, like and view values as strings, stored and returned
 * without parsing or validation.
 */
package in.lanrinor.HindiComputerCourse.Models;

public class NotificationEntity {
    private String contents;
    private String heading;
    /**
     * The like and view values are kept as text, so any counting or comparison needs parsing by
     * the caller.
     */
    private String like;
    private String view;

    /**
     * This is the only constructor, so each instance is created with all four values given, though
     * any may be null.
     */
    public NotificationEntity(String contents, String heading, String like, String view) {
        this.contents = contents;
        this.heading = heading;
        this.like = like;
        this.view = view;
    }

    public String getContents() {
        return contents;
    }

    public String getHeading() {
        return heading;
    }

    public String getLike() {
        return like;
    }

    public String getView() {
        return view;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setLike(String like) {
        this.like = like;
    }

    public void setView(String view) {
        this.view = view;
    }
}
