/*
 * Fetches one page of bus lines between two city ids from an HTTP endpoint. fetchBusList builds a
 * BusListRequest carrying the query and device fields. sendRequest serializes that request to
 * protobuf bytes, encodes them as a string with RequestEncoder, and passes the string's first
 * characters to NativeUtils.getVerifyString. Both strings go out as query parameters of a GET
 * request, and the response body is parsed as a BusListResponse. Network and parse failures return
 * null instead of throwing.
 */
package com.velralio.bustickets.network;

import android.os.Build;

import com.google.protobuf.nano.MessageNano;
import com.velralio.bustickets.application.BusApplication;
import com.velralio.bustickets.util.AppVersion;
import com.velralio.bustickets.network.proto.BusListRequest;
import com.velralio.bustickets.network.proto.BusListResponse;
import com.velralio.bustickets.network.proto.DeviceInfo;
import com.velralio.bustickets.network.proto.QueryParams;
import com.velralio.bustickets.network.proto.RequestEncoder;
import com.velralio.bustickets.natives.NativeUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class BusListClient {
    
    public static BusListRequest buildRequest(
            int originId, int destinationId, int page, int pageSize) {
        
        BusListRequest request = new BusListRequest();
        
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setBrand(Build.BRAND);
        deviceInfo.setModel(Build.MODEL);
        deviceInfo.setOsVersion(""); 
        deviceInfo.setDeviceId(AppVersion.getDeviceId(BusApplication.getAppContext()));
        
        QueryParams params = new QueryParams();
        params.setOriginId(originId);
        params.setDestinationId(destinationId);
        params.setPage(page);
        params.setPageSize(pageSize);
        
        request.setParams(params);
        request.setDevice(deviceInfo);
        
        return request;
    }

    public static BusListResponse sendRequest(BusListRequest request) {
        if(request == null) {
            return null;
        }
        
        // d must exist first, because v is computed from its first five characters.
        String d = RequestEncoder.encode(MessageNano.toByteArray(request));
        String v = NativeUtils.getVerifyString(splitVerifyChars(d));
        
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        try {
            URL url = new URL(String.format(
                    "http://api.bus.example/Api/Api/busListForClient?d=%s&v=%s",
                    d, v));
            connection = (HttpURLConnection) url.openConnection();
            // Connecting and reading each give up after 20 seconds, which shows up as an
            // IOException caught below.
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            
            connection.connect();
            
            inputStream = connection.getInputStream();
            
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int len = -1;
            // Copies the body in 8 KB chunks until read reports no more bytes.
            while((len = inputStream.read(buf)) > 0) {
                baos.write(buf, 0, len);
            }
            
            return BusListResponse.fromBytes(baos.toByteArray());
            
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Disconnect also runs on success, after the body has been fully copied into memory.
            if(connection != null) {
                connection.disconnect();
            }
        }
        
        return null;
    }
    
    // splits the first (at most five) characters into single-character strings
    private static String[] splitVerifyChars(String vString) {
        String[] result = null;
        
        if(vString != null) {
            if(vString.length() > 5) {
                vString = vString.substring(0, 5);
            }
            int len = vString.length();
            result = new String[len];
            for(int i = 0; i < len; i++) {
                result[i] = vString.substring(i, i + 1);
            }
        }
        
        return result;
    }
    
    /**
     * Returns null when building, sending or parsing fails, so callers must check before reading
     * the response.
     */
    public static BusListResponse fetchBusList(int originId, int destinationId, int page, int pageSize) {
        BusListRequest request = buildRequest(originId, destinationId, page, pageSize);
        BusListResponse response = sendRequest(request);
        
        return response;
    }
}
