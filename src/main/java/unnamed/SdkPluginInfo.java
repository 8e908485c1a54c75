/*
 * Global mutable plugin version string whose initial value is "0.0.0".
 */
package unnamed;

public class SdkPluginInfo {
    public static String pluginVersion = "0.0.0";
}
