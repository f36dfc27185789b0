/*
 * Static helpers over path strings: creating, renaming, deleting, reading and writing files and
 * directories, listing a directory newest first, hashing a file with MD5, and splitting a path
 * into parent, name and extension for a MIME lookup. Most of them report failure by returning
 * false or null rather than throwing; writeStream instead wraps IO errors in RuntimeException.
 * Path splitting is on File.separator, and createDirectory relies on getParentPath to strip the
 * separator it appends.
 */
package app.util2;

import android.os.Environment;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FileUtils {

    /**
     * 把二进制流写入到指定文件
     *
     * @param filePath
     * @param inputStream
     * @return
     */
    public static boolean writeStream(String filePath, InputStream inputStream) {
        // Returns true whenever it returns at all; any failure comes out as a RuntimeException.
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(filePath);
            byte[] buffer = new byte[1024];
            int bytesRead = -1;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
            outputStream.flush();
        } catch (FileNotFoundException e) {
            throw new RuntimeException("FileNotFoundException occurred. ", e);
        } catch (IOException e) {
            throw new RuntimeException("IOException occurred. ", e);
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                    // The input stream is closed here only once the output has opened; if
                    // FileOutputStream throws, closing the input is left to the caller.
                    inputStream.close();
                } catch (IOException e) {
                    throw new RuntimeException("IOException occurred. ", e);
                }
            }
        }
        return true;
    }

    public static boolean createDirectory(String dirPath, boolean force) {
        if (dirPath == null || dirPath.length() == 0) {
            return false;
        }
        // Appending a separator makes getParentPath return the directory itself: "/a/b" becomes
        // "/a/b/" and then "/a/b", while "/" yields an empty string and returns false.
        if (!dirPath.endsWith(File.separator)) {
            dirPath = dirPath + File.separator;
        }

        String neededCreateStr = getParentPath(dirPath);

        if (StringUtils.isNullOrEmpty(neededCreateStr)) {
            return false;
        }
        File file = new File(neededCreateStr);
        if (file.exists()) {
            // With force, an existing tree is deleted and an empty directory is recreated; without
            // force, any existing path counts as success.
            if (force) {
                deleteFileOrDir(neededCreateStr);//如果强制删除，则先删除此文件夹
                return file.mkdirs();
            } else {
                return true;
            }
        } else {
            return file.mkdirs();
        }
    }

    public static boolean createDirectory(String dirPath) {
        return createDirectory(dirPath, false);
    }

    public static boolean createFile(String filePath, boolean force) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }

        try {
            File newFile = new File(filePath);
            if (newFile.exists()) {// 如果文件存在
                // Forcing empties an existing file by deleting and recreating it; without force
                // the file is left as it is and true is still returned.
                if (force) {
                    newFile.delete();// 删除文件
                    newFile.createNewFile();
                }
            } else {
                // A bare name has no parent file, so getParentFile returns null and the resulting
                // exception returns false.
                File parentDir = newFile.getParentFile();
                if (!parentDir.exists()) {
                    parentDir.mkdirs();
                }
                newFile.createNewFile();
            }

            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean createFileWithMode(String filePath, int mode) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }

        try {
            File newFile = new File(filePath);
            if (newFile.exists()) {// 如果文件存在
                // Mode 1 behaves like force in createFile; any other mode keeps an existing file.
                if (mode == 1) {
                    newFile.delete();// 删除文件
                    newFile.createNewFile();
                }
            } else {
                File parentDir = newFile.getParentFile();
                if (!parentDir.exists()) {
                    parentDir.mkdirs();
                }
                newFile.createNewFile();
            }

            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean renameFile(String oldFilePath, String newFilePath) {
        boolean result = false;
        if (TextUtils.isEmpty(oldFilePath) || TextUtils.isEmpty(newFilePath)) {
            return false;
        }
        try {
            File oldFile = new File(oldFilePath);
            if (oldFile.exists()) {// 如果文件存在
                File newFile = new File(newFilePath);
                // False when the old path is missing or renameTo refuses.
                result = oldFile.renameTo(newFile);
            }
        } catch (Exception e) {
            // 返回false
        }

        return result;
    }

    public static void writeBytes(String filePath, byte[] byteValues) {
        try {
            File tmp = new File(filePath);
            // Writes only into a file that already exists, truncating it first; a missing file is
            // silently skipped, so call createFile beforehand.
            if (tmp.exists()) {
                FileOutputStream fos = new FileOutputStream(tmp, false);
                try {
                    fos.write(byteValues);
                    fos.flush();
                } finally {
                    fos.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static byte[] readFileBytes(String filePath) {
        byte[] data = null;

        try {
            File file = new File(filePath);
            if (file.exists()) {
                // The buffer is sized from file.length() cast to int; a missing file or any
                // exception leaves the result null.
                data = new byte[(int) file.length()];
                FileInputStream fis = new FileInputStream(file);
                try {
                    fis.read(data);
                } finally {
                    fis.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    public static boolean deleteFileOrDir(String filePath) {
        // An empty or missing path counts as already deleted and returns true.
        if (StringUtils.isEmpty(filePath)) {
            return true;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            return true;
        }
        if (file.isFile()) {
            return file.delete();
        } else if (file.isDirectory()) {
            // The results of deleting children are ignored; the final delete of the directory
            // fails if anything was left, so the return value reflects that.
            for (File innnerFile : file.listFiles()) {
                if (innnerFile.isFile()) {
                    innnerFile.delete();
                } else if (innnerFile.isDirectory()) {
                    deleteFileOrDir(innnerFile.getAbsolutePath());
                }
            }
            return file.delete();
        }
        return false;
    }

    public static List<File> listFilesSorted(String dirPath) {
        File[] files = listFiles(dirPath);
        if (files == null) {
            return null;
        }

        List<File> res = new ArrayList<File>(Arrays.asList(files));

        if (res.size() > 0) {
            // Orders by lastModified descending, so times 100 and 300 sort as 300, then 100; the
            // method returns null when dirPath is not a directory.
            Collections.sort(res, new Comparator<File>() {
                @Override
                public int compare(File lhs, File rhs) {
                    if (lhs.lastModified() < rhs.lastModified()) {
                        return 1;
                    } else if (lhs.lastModified() == rhs.lastModified()) {
                        return 0;
                    } else {
                        return -1;
                    }
                }
            });
        }

        return res;
    }

    /**
     * 计算文件md5
     *
     * @param filePath
     * @return
     */
    public static String getFileMd5(String filePath) {
        MessageDigest digester = null;
        InputStream fis = null;
        byte[] buffer = new byte[1024];
        int numRead = 0;
        try {
            digester = MessageDigest.getInstance("MD5");
            fis = new FileInputStream(filePath);
            // numRead starts at 0 so the loop runs at least once, and the final -1 read is skipped
            // by the check below before the loop ends.
            while (numRead != -1) {
                numRead = fis.read(buffer);
                if (numRead > 0) {
                    digester.update(buffer, 0, numRead);
                }
            }
            byte[] md5 = digester.digest();

            // Lowercase hex of the 16-byte digest, 32 characters long; any failure, such as a
            // missing file, returns null.
            return toHexString(md5);
        } catch (Exception e) {
            // 返回 null
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception e2) {
                }
            }
        }
        return null;
    }

    /**
     * 获取文件路径
     *
     * @param filePath
     * @return
     */
    public static String getParentPath(String filePath) {
        if (StringUtils.isNullOrEmpty(filePath)) return filePath;

        int filePos = filePath.lastIndexOf(File.separator);
        // "/a/b.txt" gives "/a"; a path with no separator gives an empty string.
        return (filePos == -1) ? "" : filePath.substring(0, filePos);
    }

    /**
     * 获取文件后缀名
     *
     * @param filePath
     * @return
     */
    public static String getFileExtension(String filePath) {
        if (StringUtils.isEmpty(filePath)) {
            return filePath;
        }

        int extPos = filePath.lastIndexOf(".");
        int slashPos = filePath.lastIndexOf(File.separator);
        // The last dot is used only if it follows the last separator: "x.tar.gz" gives "gz" and
        // "/a.b/c" gives an empty string.
        return extPos == -1 ? "" : (slashPos < extPos ? filePath.substring(extPos + 1) : "");
    }

    public static String getMimeType(String filePath) {
        String extension = getFileExtension(filePath);
        if (extension == null)
            return "file/*";
        else {
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            if (mimeType == null || mimeType.isEmpty()) {
                return "file/*";
            }
            return mimeType;
        }
    }

    public static String getFileName(String filePath) {
        if (StringUtils.isNullOrEmpty(filePath)) {
            return filePath;
        }

        int slashPos = filePath.lastIndexOf(File.separator);
        // Returns the text after the last separator, or the whole path when there is none:
        // "/a/b.txt" gives "b.txt".
        return slashPos == -1 ? filePath : filePath.substring(slashPos + 1);
    }


    public static boolean isPathExists(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        try {
            File file = new File(path);
            return file.exists();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isFile(String filePath) {
        if (StringUtils.isEmpty(filePath)) {
            return false;
        }
        File file = new File(filePath);
        return file.exists() && file.isFile();
    }

    public static boolean isDirectory(String directory) {
        if (StringUtils.isEmpty(directory)) {
            return false;
        }
        File dir = new File(directory);
        return dir.exists() && dir.isDirectory();
    }

    public static File[] listFiles(String dirPath) {
        File dir = new File(dirPath);
        if (dir.exists() && dir.isDirectory()) {
            // listFiles can still return null on an IO error.
            return dir.listFiles();
        }

        return null;
    }

    public static String toHexString(byte[] bytes) {
        String hexStr = "";
        for (int i = 0; i < bytes.length; i++) {
            // Adding 0x100 forces three hex digits, so dropping the first one keeps a leading
            // zero: 0x0A becomes "10a" and then "0a".
            int currentByte = (bytes[i] & 0xFF) + 0x100;
            String c = Integer.toString(currentByte, 16).substring(1);
            hexStr += c;
        }

        return hexStr.toLowerCase();
    }

    public static boolean isSdCardMounted() {
        // Only a read-write mount counts; MEDIA_MOUNTED_READ_ONLY returns false.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

}
