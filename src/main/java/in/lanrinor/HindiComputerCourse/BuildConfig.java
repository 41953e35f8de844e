package in.lanrinor.HindiComputerCourse;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "in.lanrinor.HindiComputerCourse";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "4.1.4";
  public static final int VERSION_CODE = 45;
}
