/*
 * Posts a rating to an endpoint whose path ends in the rate type and parses the reply into
 * RateData. The session id is sent as a cookie, and the request is skipped when there is none.
 */
package ru.pelrorex.api.rate;

import com.google.gson.Gson;

import net.beshkenadze.android.utils.RestClient;

import ru.pelrorex.api.rate.params.RateParams;

public class RateApi {
    private static Gson mGson = new Gson();

    public RateData rateRecord(RateParams params) {

        RateData gdata = new RateData();

        try {
            // The path is the site root plus /rate/ plus whatever getRateType returns, in its
            // string form.
            String url = "https://www.newsfeed.example"
                    + "/rate/"
                    + params.getRateType();

            RestClient rest = new RestClient(url);

            // Without a sid nothing is sent, and an empty RateData comes back.
            if (null == params.getSid())
                return gdata;

            rest.addHeader("Cookie", "rm_sid=" + params.getSid());

            if (null != params.getFormat())
                rest.addParam("format", params.getFormat().toString());

            if (null != params.getId())
                rest.addParam("id", params.getId());

            if (null != params.getType())
                rest.addParam("type", params.getType().toString());
                    

            String data = rest.postRequest(null);
            gdata = mGson.fromJson(data, RateData.class);

        } catch (Exception e) {
            // Any failure returns null rather than an empty RateData, so callers must handle both
            // outcomes.
            gdata = null;
        }

        return gdata;
    }
}
