package in.lanrinor.HindiComputerCourse.Models;

/**
 * A video shown in the top or trending list: its title and its YouTube video id.
 */
public class TopVideoEntity {
    private String videoTitle;
    private String videoLink;

    /**
     * Both values are kept as given. Neither is checked for null.
     */
    public TopVideoEntity(String videoTitle, String videoLink) {
        this.videoTitle = videoTitle;
        this.videoLink = videoLink;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getVideoLink() {
        return videoLink;
    }
}
