package app.pay.result;

import java.util.Map;

/**
 * The answer of Alipay's PayTask.payV2: resultStatus (9000 paid, 8000 in process, 6001 cancelled,
 * 6002 network error, others failed), result and memo.
 */
public class AlipayResult {

    public Map<String, String> rawResult;
    public String resultStatus;
    public String result;
    public String memo;

    public AlipayResult(Map<String, String> rawResult) {
        this.rawResult = rawResult;
    }

    public void parse() {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
