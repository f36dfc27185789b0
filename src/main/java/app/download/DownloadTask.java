/*
 * Every getter reads a field directly and no setter checks its value. As a result, each alias
 * named in the class comment always agrees with its field; for example, setKey also changes what
 * getTaskId and getFileHash return. Only the underlying fields have setters, so a write to an
 * alias such as getTotal or getAppName must go through setFileSize or setExt2. The state field and
 * Speed.kbPerSec are volatile, so a value one thread writes is seen by others without locking; the
 * remaining fields carry no such guarantee.
 */
package app.download;

/**
 * One download: a row of the Download table (see DownloadDao) plus the live speed of a running
 * transfer. The app's fields ride in the ext columns: ext1 app id, ext2 app name, ext3 package
 * name, ext4 version name, ext5 version code, ext6 icon, ext7 class name, ext8 warm-up state,
 * ext9 coupon count, ext10 uuid.
 * <p>
 * States: 1 waiting, 2 connecting, 3 downloading, 4 paused, 5 completed, 6 deleted.
 * <p>
 * Callers read the same columns under several names: key is also the task id and the file hash,
 * resUrl the package address, fileSize the total, haveRead the downloaded
 * bytes, isDelete the hide flag.
 */
public class DownloadTask {

    public long id;
    /**
     * Read by three getters: getKey, getTaskId and getFileHash. Changing it changes the task's id
     * and its hash at once.
     */
    public String key;
    public String resUrl;
    public String filePath;
    public String fileName;
    /**
     * Read by getFileSize, getTotal and getTotalBytes, and written only through setFileSize. It is
     * 0 until set.
     */
    public long fileSize;
    /**
     * Read by getHaveRead, getDownloaded, getDownloadedBytes and getReadSize. Set against fileSize
     * it gives progress: 25 of 100 bytes is a quarter done. A caller dividing by fileSize must
     * handle its default of 0.
     */
    public long haveRead;
    public String mimeType;
    /**
     * Volatile, so a state set with setState on one thread is seen by the next getState or
     * getStatus on another. The documented values run from 1 to 6, but setState accepts any int.
     */
    public volatile int state;
    public int classId;
    /**
     * Also read as getHideFlag. It is an int that defaults to 0.
     */
    public int isDelete;
    /**
     * Created with the task and never replaced by this class. getTimestamps and getRank therefore
     * return this same object.
     */
    public Timestamps timestamps = new Timestamps();
    /**
     * One Speed object per task; getSpeed and getSpeedInfo both return it.
     */
    public Speed speed = new Speed();

    /**
     * ext1 through ext10 hold the app fields listed in the class comment. ext8, the warm-up state,
     * has no named getter, so read it with getExt8.
     */
    public String ext1;
    public String ext2;
    public String ext3;
    public String ext4;
    public String ext5;
    public String ext6;
    public String ext7;
    public String ext8;
    public String ext9;
    public String ext10;
    /**
     * ext11 through ext16 have no named meaning here. Only their getExtN and setExtN methods reach
     * them.
     */
    public String ext11;
    public String ext12;
    public String ext13;
    public String ext14;
    public String ext15;
    public String ext16;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTaskId() {
        return key;
    }

    public String getFileHash() {
        return key;
    }

    public String getResUrl() {
        return resUrl;
    }

    public void setResUrl(String resUrl) {
        this.resUrl = resUrl;
    }

    public String getPackageAddress() {
        return resUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getTotal() {
        return fileSize;
    }

    public long getTotalBytes() {
        return fileSize;
    }

    public long getHaveRead() {
        return haveRead;
    }

    public void setHaveRead(long haveRead) {
        this.haveRead = haveRead;
    }

    public long getDownloaded() {
        return haveRead;
    }

    public long getDownloadedBytes() {
        return haveRead;
    }

    public long getReadSize() {
        return haveRead;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getStatus() {
        return state;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public int getHideFlag() {
        return isDelete;
    }

    public Timestamps getTimestamps() {
        return timestamps;
    }

    /**
     * The download list ranks tasks by creation time, newest first.
     */
    public Timestamps getRank() {
        // Returns the Timestamps object, not a number. To rank tasks, compare getValue() or
        // getCreateAt(), which both read createAt.
        return timestamps;
    }

    public Speed getSpeed() {
        return speed;
    }

    public Speed getSpeedInfo() {
        return speed;
    }

    /**
     * Each named app getter reads its ext column directly, so it returns null when that column was
     * never set.
     */
    public String getAppId() {
        return ext1;
    }

    public String getAppName() {
        return ext2;
    }

    public String getName() {
        return ext2;
    }

    public String getPackageName() {
        return ext3;
    }

    public String getVersionName() {
        return ext4;
    }

    /**
     * Returns ext5 as a String, not a number, and getVersionCodeText returns the same string. Any
     * numeric parsing is left to the caller.
     */
    public String getVersionCode() {
        return ext5;
    }

    public String getVersionCodeText() {
        return ext5;
    }

    public String getIcon() {
        return ext6;
    }

    public String getIconUrl() {
        return ext6;
    }

    public String getClassName() {
        return ext7;
    }

    public String getCouponCountText() {
        return ext9;
    }

    public String getUuid() {
        return ext10;
    }

    public String getExt1() {
        return ext1;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public String getExt2() {
        return ext2;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    public String getExt3() {
        return ext3;
    }

    public void setExt3(String ext3) {
        this.ext3 = ext3;
    }

    public String getExt4() {
        return ext4;
    }

    public void setExt4(String ext4) {
        this.ext4 = ext4;
    }

    public String getExt5() {
        return ext5;
    }

    public void setExt5(String ext5) {
        this.ext5 = ext5;
    }

    public String getExt6() {
        return ext6;
    }

    public void setExt6(String ext6) {
        this.ext6 = ext6;
    }

    public String getExt7() {
        return ext7;
    }

    public void setExt7(String ext7) {
        this.ext7 = ext7;
    }

    public String getExt8() {
        return ext8;
    }

    public void setExt8(String ext8) {
        this.ext8 = ext8;
    }

    public String getExt9() {
        return ext9;
    }

    public void setExt9(String ext9) {
        this.ext9 = ext9;
    }

    public String getExt10() {
        return ext10;
    }

    public void setExt10(String ext10) {
        this.ext10 = ext10;
    }

    public String getExt11() {
        return ext11;
    }

    public void setExt11(String ext11) {
        this.ext11 = ext11;
    }

    public String getExt12() {
        return ext12;
    }

    public void setExt12(String ext12) {
        this.ext12 = ext12;
    }

    public String getExt13() {
        return ext13;
    }

    public void setExt13(String ext13) {
        this.ext13 = ext13;
    }

    public String getExt14() {
        return ext14;
    }

    public void setExt14(String ext14) {
        this.ext14 = ext14;
    }

    public String getExt15() {
        return ext15;
    }

    public void setExt15(String ext15) {
        this.ext15 = ext15;
    }

    public String getExt16() {
        return ext16;
    }

    public void setExt16(String ext16) {
        this.ext16 = ext16;
    }

    /**
     * When the task was created, in milliseconds.
     */
    public static class Timestamps {
        /**
         * Milliseconds, 0 until setCreateAt is called. getValue returns the same number.
         */
        public long createAt;

        public long getCreateAt() {
            return createAt;
        }

        public void setCreateAt(long createAt) {
            this.createAt = createAt;
        }

        public long getValue() {
            return createAt;
        }
    }

    /**
     * Transfer rate of a running task, measured by the engine about once a second.
     */
    public static class Speed {
        /**
         * Volatile, so a rate stored by one thread is visible to readers on other threads.
         */
        public volatile float kbPerSec;

        public float getKbPerSec() {
            return kbPerSec;
        }

        /**
         * The int cast truncates toward zero: 2.9 kB/s gives 2, and any rate below 1 gives 0.
         */
        public int getSpeed() {
            return (int) kbPerSec;
        }
    }
}
