package in.lanrinor.HindiComputerCourse.Models;

/**
 * One row of the app list that MoreAppsAdapter shows: the app's name, two tags and its icon URL.
 */
public class MoreApps {
    /**
     * Plain public fields, set directly rather than through a constructor.
     */
    public String app;
    public String tag1;
    public String tag2;
    public String image;
}
