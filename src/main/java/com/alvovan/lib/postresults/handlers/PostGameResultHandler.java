/*
 * Keeps a queue of game-result reports that could not be posted, stores it through
 * ComplexPreferences under one key, and retries sending it later. newInstance must be called
 * before any other method: its first call builds the single shared instance and loads the stored
 * queue, or an empty one. Later calls ignore their argument and return that same instance.
 * putResult queues a report unless one with the same "date" is already queued, and saves the
 * queue. postOfflineResults sends each queued report through RequestsManager. On success, entries
 * with that date are removed and the queue is saved again. On error, the entry stays queued for
 * the next attempt.
 */
package com.alvovan.lib.postresults.handlers;

import android.util.Log;

import br.com.kots.mob.complex.preferences.ComplexPreferences;

import com.google.gson.annotations.Expose;
import com.google.gson.reflect.TypeToken;
import com.alvovan.lib.managers.RequestsManager;
import com.alvovan.lib.server.common.ServerError;
import com.alvovan.lib.server.listeners.RequestListener;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class PostGameResultHandler {
    private static final String TAG = PostGameResultHandler.class.getSimpleName();
    private static final String RESULTS_LIST = "results_list";

    /**
     * One instance for the whole process, created lazily by newInstance; the two static fields
     * below are state shared through it.
     */
    private static volatile PostGameResultHandler msPostGameResultHandler = null;
    private static ComplexPreferences msComplexPreferences;
    /**
     * In-memory copy of the persisted queue; each change to it is followed by
     * saveNotPostedResultsList so storage keeps the same contents.
     */
    private static ArrayList<ReportEntity> notPostedResultsList;

    private PostGameResultHandler() {
    }

    /**
     * The null check runs on every call, even when the instance already exists and the argument
     * would be ignored.
     */
    public static PostGameResultHandler newInstance(final ComplexPreferences complexPreferences) {
        if (complexPreferences == null) {
            throw new IllegalArgumentException("complexPreferences can't be null");
        }

        // Only the first call reads storage; later calls keep the preferences object given the
        // first time.
        if (msPostGameResultHandler == null) {
            msPostGameResultHandler = new PostGameResultHandler();
            msComplexPreferences = complexPreferences;
            //noinspection unchecked
            notPostedResultsList = (ArrayList<ReportEntity>) msComplexPreferences.getObject(RESULTS_LIST,
                new TypeToken<ArrayList<ReportEntity>>() {
                }.getType());
            // Nothing stored yet gives an empty list, so the other methods can use the list
            // without null checks.
            if (notPostedResultsList == null) {
                notPostedResultsList = new ArrayList<>();
            }
        }

        return msPostGameResultHandler;
    }

    /**
     * Writes the whole list and commits it; does nothing if no preferences object was ever
     * supplied.
     */
    private void saveNotPostedResultsList() {
        if (msComplexPreferences == null) {
            return;
        }
        msComplexPreferences.putObject(RESULTS_LIST, notPostedResultsList);
        msComplexPreferences.commit();
    }

    /**
     * Entries are matched by the "date" inside their report, not by equals; an exception for one
     * entry is printed and the loop moves on to the next.
     */
    private void removePostedResultEntity(ReportEntity reportEntityToCompare) {
        for (int i = 0; i < notPostedResultsList.size(); i++) {
            ReportEntity reportEntity = notPostedResultsList.get(i);
            try {
                String reportDateString = getReportDateString(reportEntityToCompare);
                String reportTimeStamp = getReportDateString(reportEntity);
                if (reportDateString.equals(reportTimeStamp)) {
                    notPostedResultsList.remove(i);
                    saveNotPostedResultsList();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Expects mData's "report" value to be JSON object text with a "date" key; anything else makes
     * JSONObject throw.
     */
    private String getReportDateString(ReportEntity reportEntity) throws Exception {
        JSONObject jsonObject = new JSONObject(reportEntity.mData.get("report"));
        return jsonObject.getString("date");
    }

    /**
     * An exception from parsing either report reaches putResult, which then logs it and adds
     * nothing.
     */
    private boolean containsReportWithDate(ReportEntity reportToBeInserted) throws Exception {
        for (ReportEntity reportEntity : notPostedResultsList) {
            if (getReportDateString(reportToBeInserted).equals(getReportDateString(reportEntity))) {
                return true;
            }
        }
        return false;
    }

    public void putResult(ReportEntity reportEntity) {
        try {
            // Same date means duplicate: the new report is logged and dropped, and the queued one
            // is kept.
            if (!containsReportWithDate(reportEntity)) {
                notPostedResultsList.add(reportEntity);
                saveNotPostedResultsList();
            } else {
                Log.e(TAG, "containsReportWithDate");
            }
        } catch (Exception e) {
            Log.e(TAG, "putResult JSONException", e);
        }
    }

    public void postOfflineResults() {

        // Each request is started without waiting for the previous one; outcomes arrive later
        // through the listener.
        for (final ReportEntity result : notPostedResultsList) {
            Log.i(TAG, "Trying to post offline game score results to server: " + result.mData.get("report"));

            // The entity's whole data map is posted, not only its "report" entry.
            HashMap<String, String> map = result.mData;

            RequestsManager.getInstance().PostGameResults(result.mUrl, map, new RequestListener() {
                @Override
                public void onRequestSucceed(Object object) {
                    Log.i(TAG, "Post offline score results to server");
                    removePostedResultEntity(result);
                }

                @Override
                public void onRequestError(ServerError error) {
                    Log.e(TAG, "Post offline score results failed: " + error.getMessage());
                }
            });
        }
    }

    public class ReportEntity {
        @Expose
        private String mUrl;
        @Expose
        private HashMap<String, String> mData;

        public ReportEntity(String url, HashMap<String, String> data) {
            this.mUrl = url;
            this.mData = data;
        }

        /**
         * Equality depends only on the "report" strings; an entity with no report equals only
         * itself.
         */
        @Override
        public boolean equals(Object obj) {

            // Check for null and compare run-time types.
            if (obj == this) {
                return true;
            }
            if ((obj == null)) {
                return false;
            }
            if (!(obj instanceof ReportEntity)) {
                return false;
            }
            ReportEntity reportEntity = (ReportEntity) obj;
            String thisReport = mData != null ? mData.get("report") : null;
            String otherReport = reportEntity.mData != null ? reportEntity.mData.get("report") : null;
            if (otherReport != null && thisReport != null) {
                if (!otherReport.equals(thisReport)) {
                    return false;
                }
            } else {
                return false;
            }

            return true;
        }

        /**
         * Matches equals: the hash comes from the report string, and is 0 when there is none.
         */
        @Override
        public int hashCode() {
            String report = mData != null ? mData.get("report") : null;
            return report != null ? report.hashCode() : 0;
        }
    }
}
