package info.welbeno.com.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to "verify_token": success is "1" only for the user's current token.
 */
public class response_verify_token {
    @SerializedName("success")
    private String Success;

    public String getSuccess() {
        return Success;
    }
}
