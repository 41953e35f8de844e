/*
 * Serializable record for one topic entry, holding an int ID and topic, fav, cat and link strings.
 * It is filled by the constructor or setters and passed around unchanged, and every field is an
 * int or String, so default Java serialization can write it out.
 */
package in.lanrinor.HindiComputerCourse.Models;

import java.io.Serializable;

public class Topic implements Serializable {
    /**
     * Package-access fields can be changed by classes in this package without going through the
     * setters.
     */
    int ID;
    String topic,fav,cat,link;

    /**
     * ID defaults to 0 and the four strings to null here.
     */
    public Topic() {
    }

    public String getCat() {
        return cat;
    }

    public String getFav() {
        return fav;
    }

    public int getID() {
        return ID;
    }

    public String getLink() {
        return link;
    }

    public String getTopic() {
        return topic;
    }

    public void setCat(String cat) {
        this.cat = cat;
    }

    public void setFav(String fav) {
        this.fav = fav;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    /**
     * The string arguments are taken in the order topic, fav, cat, link. Passing them swapped
     * still compiles.
     */
    public Topic(int ID, String topic, String fav, String cat, String link) {
        this.ID = ID;
        this.topic = topic;
        this.fav = fav;
        this.cat = cat;
        this.link = link;
    }
}
