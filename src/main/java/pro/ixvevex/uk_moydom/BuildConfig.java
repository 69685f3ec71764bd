package pro.ixvevex.uk_moydom;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.residents";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "gms";
  public static final int VERSION_CODE = 209;
  public static final String VERSION_NAME = "7.00";
  public static final String SERVICE_USED = "g";
}
