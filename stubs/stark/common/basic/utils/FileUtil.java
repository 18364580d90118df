// Stand-in for the outside utility library: a new file path in a folder of the app's files.
package stark.common.basic.utils;

import com.blankj.utilcode.util.Utils;

import java.io.File;

public class FileUtil {

    /** dir under the app's external files folder; name, or the current time when null, plus ext. */
    public static String generateFilePath(String dir, String ext, String name) {
        File folder = new File(Utils.getApp().getExternalFilesDir(null), dir);
        return new File(folder, (name != null ? name : String.valueOf(System.currentTimeMillis())) + ext).getPath();
    }
}
