/*
 * Turns SdkManager install-state callbacks into local INSTALL_STATE_CHANGED broadcasts carrying
 * package, file path and error code, with the fixed value 4.
 */
package app.download;

import app.config.BroadcastActions;
import app.sdk.ui.helper.SdkManager;
import app.util2.BroadcastUtils;

public class DownloadStateCallback implements SdkManager.SdkListener{
    @Override
    public void onInstallStateChanged(String packageName, String filePath, int errorCode) {
        // 广播安装状态变更
        BroadcastUtils.sendLocalBroadcast(SdkManager.buildEventIntent(BroadcastActions.INSTALL_STATE_CHANGED, 4, filePath, errorCode, packageName));
    }
}
