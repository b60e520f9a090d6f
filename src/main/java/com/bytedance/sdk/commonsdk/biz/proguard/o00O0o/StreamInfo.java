/*
 * Builds a stream description from JSON: it stores the stream id, then parses each entry of the
 * "downinfo" array into a DownloadTrack.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.o00O0o;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class StreamInfo {
    public String streamId = "";
    public ArrayList<DownloadTrack> downInfos;

    public void parse(JSONObject obj) throws Throwable {
        // A null object returns at once, leaving streamId as it was and downInfos untouched.
        if (obj == null) {
            return;
        }

        // optString yields an empty string when the key is missing, so streamId is never set to
        // null here.
        streamId = obj.optString("stream_id");
        JSONArray infoList = obj.optJSONArray("downinfo");

        // A missing or empty array leaves downInfos null, not an empty list, so callers must check
        // for null.
        if (infoList != null && infoList.length() > 0) {
            // Each parse that finds a non-empty array replaces any earlier list with a new one.
            this.downInfos = new ArrayList<>();

            for (int i = 0; i < infoList.length(); ++i) {
                // If an element is not an object, getJSONObject throws and the exception is
                // rethrown. Parsing stops, streamId stays set and downInfos keeps only the tracks
                // before that element.
                try {
                    JSONObject dlObj = infoList.getJSONObject(i);
                    DownloadTrack dlTrack = new DownloadTrack();
                    dlTrack.parse(dlObj);
                    this.downInfos.add(dlTrack);
                } catch (Exception e) {
                    throw e;
                }
            }
        }
    }
}
