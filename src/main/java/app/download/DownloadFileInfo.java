/*
 * Carries the request for one download as plain public fields with matching getters and setters.
 * Nothing here checks or converts a value, so a field never set stays null, or 0 for packageBytes
 * and taskType. Several names match DownloadTask's read-side aliases, which helps when following a
 * value from request to task.
 */
package app.download;

/**
 * What a caller hands the engine to download an app: where from, where to, and the app fields
 * the task keeps (see DownloadTask).
 */
public class DownloadFileInfo {

    /**
     * Same name as DownloadTask.getFileHash. That method returns the task's key, which the task
     * documents as both its id and its file hash.
     */
    public String fileHash;
    /**
     * Named like DownloadTask.getPackageAddress, which returns the task's resUrl: the address the
     * file is fetched from.
     */
    public String packageAddress;
    public String filePath;
    public String fileName;
    /**
     * Size in bytes, held as a long. It stays 0 when the setter is never called.
     */
    public long packageBytes;
    public int taskType;
    public String appId;
    public String appName;
    public String packageName;
    /**
     * warmupState, couponCount and uuid are plain strings here. DownloadTask keeps the same values
     * in its String columns ext8, ext9 and ext10.
     */
    public String warmupState;
    public String versionName;
    public String icon;
    public String className;
    public String couponCount;
    public String uuid;

    public String getFileHash() {
        return fileHash;
    }

    public void setFileHash(String fileHash) {
        this.fileHash = fileHash;
    }

    public String getPackageAddress() {
        return packageAddress;
    }

    public void setPackageAddress(String packageAddress) {
        this.packageAddress = packageAddress;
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

    public long getPackageBytes() {
        return packageBytes;
    }

    public void setPackageBytes(long packageBytes) {
        this.packageBytes = packageBytes;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getWarmupState() {
        return warmupState;
    }

    public void setWarmupState(String warmupState) {
        this.warmupState = warmupState;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(String couponCount) {
        this.couponCount = couponCount;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
