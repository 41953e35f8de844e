/*
 * Holds one video entry read from the database: an id, a numeric feed type, a heading and a link.
 * VideoActivity builds it with getValue and routes it by getFeedType.
 */
package in.lanrinor.HindiComputerCourse;

public class VideoFeedEntity {
    int id;
    /**
     * 1 selects the top row and 2 selects trending; other values, including 0 when the value is
     * absent, are not shown.
     */
    int feedType;

    String heading;
    String videoLink;

    /**
     * Firebase needs this no-argument constructor to build the object in getValue.
     */
    public VideoFeedEntity() {
    }

    public int getFeedType() {
        return feedType;
    }

    public String getHeading() {
        return heading;
    }

    public int getId() {
        return id;
    }

    public String getVideoLink() {
        return videoLink;
    }

    public void setFeedType(int feedType) {
        this.feedType = feedType;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setVideoLink(String videoLink) {
        this.videoLink = videoLink;
    }

    public VideoFeedEntity(int id, int feedType, String heading, String videoLink) {
        this.id = id;
        this.feedType = feedType;
        this.heading = heading;
        this.videoLink = videoLink;
    }
}
