/*
 * Sends a like or unlike for one game video as one command and wraps the reply's success flag and
 * server message in a result with final fields.
 */
package api;

import app.api.request.CmdRequest;

/**
 * 游戏视频的点赞：命令 10231，type 1 点赞、2 取消
 */
public class VideoApi {

    public static PraiseResult praiseVideo(String appId, boolean isPraise) {
        // The command runs inside send(), so the result is built only after the reply has filled
        // isSuccess and getMessage.
        CmdRequest request = new CmdRequest(10231).putParam("id", appId).putParam("type", isPraise ? 1 : 2).send();
        return new PraiseResult(request.isSuccess(), request.getMessage());
    }

    public static class PraiseResult {
        public final boolean success;
        public final String message;

        public PraiseResult(boolean success, String message) {
            this.success = success;
            this.message = message;
        }

        public boolean isSuccess() {
            return success;
        }

        public String getMessage() {
            return message;
        }
    }
}
