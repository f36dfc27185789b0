/*
 * Uploads a user avatar as command 116 and keeps the head image address the server returns.
 * uploadAvatar wraps the path in an AvatarUploadTask, which builds a multipart form body and
 * points at the backup server URL. The reply for cmd 116 is handled in handleFailure, which parses
 * it and stores headurl in avatarurl for getAvatarUrl to read.
 */
package api.request;

import android.text.TextUtils;

import app.server.ServerConfig;
import app.util.AppUtils;
import app.util2.FileUtils;
import sdk.base.BaseRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import app.list.ListRefreshPresenter;

/**
 * @Description 上传头像请求
 */
public class AvatarUploadRequest extends ListRefreshPresenter {
    public AvatarUploadRequest uploadAvatar(String filePath) {
        ArrayList<HashMap<String, Object>> iList = new ArrayList<>();
        HashMap<String, Object> iMap2 = new HashMap<>();
        iMap2.put("cmd", 116);
        iList.add(iMap2);
        execute(new AvatarUploadTask(filePath), iList);
        return this;
    }

    public static class AvatarUploadTask extends BaseRequest {

        public File file;

        public AvatarUploadTask(String filePath) {
            file = new File(filePath);
        }

        /**
         * The form has two text parts: fileext, taken from the file's extension, and filestream,
         * taken from AppUtils.readFileHash on the same absolute path.
         */
        @Override
        public RequestBody getBody() {
            MediaType MEDIA_TYPE_OTHER = MediaType.parse(FileUtils.getMimeType(file.getAbsolutePath()));
            RequestBody fileBody = RequestBody.create(MEDIA_TYPE_OTHER, file);
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("fileext", FileUtils.getFileExtension(file.getAbsolutePath()))
                    .addFormDataPart("filestream", AppUtils.readFileHash(file.getAbsolutePath()))
                    .build();
        }

        @Override
        public int getMethod() {
            return 2;
        }

        @Override
        public String getDownloadUrl() {
            return ServerConfig.getBackupUrl();
        }
    }

    /**
     * Only cmd 116 with a non-empty result that parses as JSON sets success and returns false; a
     * parse error, an empty result or any other cmd returns true.
     */
    @Override
    public boolean handleFailure(int cmd, String result, String message) {
        if (cmd == 116) {
            if (!TextUtils.isEmpty(result)) {
                try {
                    JSONObject iJson = new JSONObject(result);
                    // optString gives an empty string when headurl is absent, so avatarurl is not
                    // null after a successful parse.
                    setAvatarUrl(iJson.optString("headurl")); //用户头像地址
                    setSuccess(true);
                    return false;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return true;
            }
            return true;
        }
        return true;
    }

    public String avatarurl;

    public void setAvatarUrl(String avatarurl) {
        this.avatarurl = avatarurl;
    }

    public String getAvatarUrl() {
        return avatarurl;
    }
}
