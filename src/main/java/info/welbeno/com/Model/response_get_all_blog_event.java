/*
 * Gson maps "success" to Success and "getallevent" to the story list. Either field stays null when
 * its key is missing from the reply.
 */
package info.welbeno.com.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply to "getallevent": all stories.
 */
public class response_get_all_blog_event {
    @SerializedName("success")
    private String Success;
    @SerializedName("getallevent")
    private ArrayList<model_get_all_blog_event> getallevent;

    public String getSuccess() {
        return Success;
    }

    public ArrayList<model_get_all_blog_event> getGetallevent() {
        return getallevent;
    }
}
