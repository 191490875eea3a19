/*
 * Reads the city list from the app's assets as text, one city per line with six space-separated
 * fields, skipping blank lines and section headers. The result is a raw list of CityInfo, or null
 * when the asset cannot be opened.
 */
package com.velralio.bustickets.city;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class CityLoader {
    private static final String LOG_TAG = CityLoader.class.getSimpleName();

    public static List loadCities(Context context) {
        AssetManager assetManager = context.getAssets();

        InputStream inputStream = null;
        try {
            // An IOException on open is logged and turns into a null result, not an empty list.
            inputStream = assetManager.open("city.log");
        } catch (IOException e) {
            Log.e(LOG_TAG, "e:", e);
            return null;
        }

        return parseCities(inputStream);
    }

    private static List parseCities(InputStream inputStream) {
        return readCityLines(inputStream);
    }

    private static List readCityLines(InputStream inputStream) {
        BufferedReader bufferedReader = null;
        InputStreamReader inputStreamReader = null;
        List cityList = new ArrayList();
        try {
            // The reader is built without a charset, so the platform default charset decodes the
            // asset.
            inputStreamReader = new InputStreamReader(inputStream);
            bufferedReader = new BufferedReader(inputStreamReader);
            String nextLine;
            while ((nextLine = bufferedReader.readLine()) != null) {
                // lines ending with ':' are section headers
                if (nextLine.trim().isEmpty() || nextLine.endsWith(":")) {
                    continue;
                }
                // Fields map in file order to id, name, pinyin, initial, code and sequence, so the
                // code comes fifth in a line.
                String[] cityFields = nextLine.split(" ");
                // Lines with any other field count are dropped silently; doubled spaces also
                // change the count because split yields empty strings between them.
                if (cityFields.length == 6) {
                    CityInfo cityInfo = new CityInfo();
                    // A non-numeric id or sequence throws NumberFormatException, which is not
                    // caught here and ends the whole load.
                    cityInfo.cityId = Integer.valueOf(cityFields[0]);
                    cityInfo.cityName = cityFields[1];
                    cityInfo.pinyin = cityFields[2];
                    cityInfo.initial = cityFields[3];
                    cityInfo.cityCode = cityFields[4];
                    cityInfo.sequence = Integer.valueOf(cityFields[5]);

                    cityList.add(cityInfo);
                }
            }
        } catch (IOException e) {
        } finally {
            // After an IOException mid-read the loop stops, and the cities parsed so far are still
            // returned.
            try {
                bufferedReader.close();
                inputStreamReader.close();
            } catch (IOException e) {
            }
        }

        return cityList;
    }
}
