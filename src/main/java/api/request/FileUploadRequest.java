/*
 * Uploads one file as command 10613 to the API URL and keeps the server's reply as an ImageInfo.
 * uploadFile wraps the path in a FileUploadTask, whose body is a multipart form. The reply then
 * goes to handleFailure, which parses it into uploadedFile for getUploadedFile.
 */
package api.request;

import android.text.TextUtils;

import app.model.ImageInfo;
import app.server.ServerConfig;
import app.util2.FileUtils;
import sdk.base.ApiRequestTask;
import sdk.base.BaseRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * @Description 文件上传请求
 */
public class FileUploadRequest extends ApiRequestTask {

    @Override
    public boolean handleFailure(int cmd, String result, String message) {
        // A non-empty 10613 result sets uploadedFile and success and returns false; an empty
        // result or another cmd returns true without touching uploadedFile.
        if (cmd == 10613) {
            if (!TextUtils.isEmpty(result)) {
                setUploadedFile(ImageInfo.fromJson(result));
                setSuccess(true);
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    public FileUploadRequest uploadFile(String filePath) {
        ArrayList<HashMap<String, Object>> iList = new ArrayList<>();
        HashMap<String, Object> iMap2 = new HashMap<>();
        iMap2.put("cmd", 10613);
        iList.add(iMap2);
        execute(new FileUploadTask(filePath), iList);
        return this;
    }

    public static class FileUploadTask extends BaseRequest {

        public File file;

        public FileUploadTask(String filePath) {
            // The path is not checked here; getBody later derives the MIME type, the part's file
            // name and the content from it.
            file = new File(filePath);
        }

        @Override
        public RequestBody getBody() {
            // MediaType.parse returns null for a string it cannot parse, and the file part is then
            // sent with no content type.
            MediaType MEDIA_TYPE_OTHER = MediaType.parse(FileUtils.getMimeType(file.getAbsolutePath()));
            RequestBody fileBody = RequestBody.create(MEDIA_TYPE_OTHER, file);
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", FileUtils.getFileName(file.getAbsolutePath()), fileBody)
                    .build();
        }

        @Override
        public int getMethod() {
            return 2;
        }

        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }
    }

    public ImageInfo getUploadedFile() {
        return uploadedFile;
    }

    public void setUploadedFile(ImageInfo uploadedFile) {
        this.uploadedFile = uploadedFile;
    }

    public ImageInfo uploadedFile;
}
