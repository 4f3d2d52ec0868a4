/*
 * Uploads local files to Qiniu cloud storage through one shared UploadManager. init must build the
 * static instance before any static upload call. Each upload first fetches a token through
 * CommonApi.getToken, then sends the data. A single file goes through doSubmit and reports through
 * CallBack. A list goes through doCircleTemp, one file at a time, with keys collected in order. A
 * video goes through doVedio as a thumbnail first and then the file, both reporting through
 * ListBack. Images pass through BitmapUtil.decodeResizeBitmapSd(720, 720) and are sent as bytes,
 * while other files are sent by path.
 */
package com.alrizo.easyedu.parents.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.library.http.Http;
import com.library.utils.BitmapUtil;
import com.library.utils.CheckUtil;
import com.library.utils.SdCardUtil;
import com.qiniu.android.common.Zone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.KeyGenerator;
import com.qiniu.android.storage.Recorder;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.storage.persistent.FileRecorder;
import com.alrizo.easyedu.parents.api.CommonApi;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QiniuUtils {

    /**
     * Created in the field initializer, so Http.http must be set up before init runs.
     */
    private final CommonApi commonApi = Http.http.createApi(CommonApi.class);

    /**
     * 提交回调
     */
    public interface CallBack {
        void complete(String url);

        void process(double percent);
    }
public  interface ListBack{
    void complete(List<String> file);
}
    /**
     * 接收处理
     */
    private class CompetitionHandle implements UpCompletionHandler, UpProgressHandler {

        private CallBack callBack;

        public CompetitionHandle(CallBack callBack) {
            this.callBack = callBack;
        }

        /**
         * On success, hands back the stored key from the response JSON. On a failed upload, or
         * when the key field is missing, it reports null. So a non-null callBack gets exactly one
         * complete call.
         */
        @Override
        public void complete(String key, ResponseInfo info, JSONObject object) {
            if (info.isOK() && callBack != null) {
                try {
                    callBack.complete(object.getString("key"));
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (callBack != null) callBack.complete(null);
        }

        @Override
        public void progress(String key, double persent) {
            if (callBack != null) callBack.process(persent);
        }
    }

    UploadManager uploadManager;

    public QiniuUtils(Context context) {
        String QINIU_PATH = SdCardUtil.getExternalCacheDir(context) + "qiniu";
        // Chunks are 256 * 1024 = 262144 bytes. Files larger than the 512 * 1024 = 524288 byte
        // threshold go up in chunks, and smaller ones go in a single request.
        Configuration.Builder builder = new Configuration.Builder().chunkSize(256 * 1024).putThreshhold(512 * 1024).connectTimeout(10).responseTimeout(60)
                .zone(Zone.zone0);
        try {
            Recorder r = new FileRecorder(QINIU_PATH);
            KeyGenerator keyGen = new KeyGenerator() {
                public String gen(String key, File file) {
                    // The record key is the upload key plus the reversed absolute path. Every put
                    // here passes a null key, so /a/b.jpg gives null_._gpj.b/a/, a separate resume
                    // record for each path.
                    String path = key + "_._" + new StringBuffer(file.getAbsolutePath()).reverse();
                    return path;
                }
            };
            Configuration config = builder.recorder(r).recorder(r, keyGen).build();
            uploadManager = new UploadManager(config);
        } catch (IOException e) {
            e.printStackTrace();
            // Without the record folder uploads still go, only they cannot resume.
            uploadManager = new UploadManager(builder.build());
        }
    }


    /**
     * 执行提交
     *
     * @param path
     * @param callBack
     */
    private void doSubmit(final String path, final CallBack callBack) {
        // Every submit asks for a fresh token, and the response string is the token passed to each
        // put of that submit.
        commonApi.getToken("").enqueue(new com.library.http.CallBack<String>() {
            @Override
            public void sucess(String response) {
                CompetitionHandle hk = new CompetitionHandle(callBack);
                if (CheckUtil.checkImage(path)) {
                    Bitmap bitmap = BitmapUtil.decodeResizeBitmapSd(path, 720, 720);
                    // From here the image goes up as its encoded bytes.
                    byte[] datas = BitmapUtil.bitmapToBytes(bitmap);
                    // The same handler is given as progress handler through UploadOptions, so
                    // progress reaches CallBack.process.
                    uploadManager.put(datas, null, response, hk, new UploadOptions(null, null, false, hk, null));
                } else {
                    uploadManager.put(path, null, response, hk, new UploadOptions(null, null, false, hk, null));
                }
            }

            @Override
            public void fail(int code) {
                // A token failure reports null through complete, the same signal as a failed
                // upload.
                callBack.complete(null);
            }
        });
    }
    private void doVedioSubmit(final String path, final ListBack callBack) {
        commonApi.getToken("").enqueue(new com.library.http.CallBack<String>() {
            @Override
            public void sucess(String response) {
                // Starts the video upload at index 0 with an empty key list.
                final List<String> keyList = new ArrayList<>();
                doVedio(keyList,path,callBack,0,response);

            }

            @Override
            public void fail(int code) {
                callBack.complete(null);
            }
        });
    }
    private void doSubmitList(final List<String> dataList, final ListBack listBack) {
        commonApi.getToken("").enqueue(new com.library.http.CallBack<String>() {
            @Override
            public void sucess(String response) {
                // The key list is filled by doCircleTemp, and its size tells which path goes next.
                final List<String> keyList = new ArrayList<>();
                doCircleTemp(keyList,response, dataList, listBack);
            }
            @Override
            public void fail(int code) {
                listBack.complete(null);
            }
        });
    }

    /**
     * Recursive, one upload at a time. keyList's size is both the count done and the index of the
     * next path, so keys come back in dataList's order. With 3 paths, indexes 0, 1 and 2 go in
     * turn, and the fourth call sees 3 == 3 and completes. An empty dataList completes at once
     * with an empty list. Any failure ends the chain with complete(null), and keys already stored
     * are not reported.
     */
    private void doCircleTemp(final List<String> keyList, final String token, final List<String> dataList, final ListBack listBack) {
        if(keyList.size()==dataList.size()){
            listBack.complete(keyList);
            return;
        }
        int index=keyList.size();
        UpCompletionHandler hk = new UpCompletionHandler() {
            public void complete(String key, ResponseInfo info, JSONObject res) {
                if(info.isOK()){
                    try {Log.d("key:",res.getString("key"));
                        keyList.add(res.getString("key"));
                       doCircleTemp(keyList,token,dataList, listBack);
                    } catch (JSONException e) {
                        listBack.complete(null);
                        e.printStackTrace();
                    }

                }else{
                    listBack.complete(null);
                }
            }
        };
        if (CheckUtil.checkImage(dataList.get(index))) {
            Bitmap bitmap = BitmapUtil.decodeResizeBitmapSd(dataList.get(index), 720, 720);
            byte[] datas = BitmapUtil.bitmapToBytes(bitmap);
            // No progress handler is passed here, so list uploads give no progress.
            uploadManager.put(datas, null, token, hk, new UploadOptions(null, null, false, null, null));
        } else {
            uploadManager.put(dataList.get(index), null, token, hk, new UploadOptions(null, null, false, null, null));
        }
    }

    /**
     * index selects the step: 0 sends the bytes from BitmapUtil.getThumbByte, and 1 sends the file
     * by path. When both succeed, complete receives the thumbnail key followed by the video key.
     */
    private void doVedio(final List<String> keyList, final String file, final ListBack listBack, final int index, final String token) {
        UpCompletionHandler hk = new UpCompletionHandler() {
            public void complete(String key, ResponseInfo info, JSONObject res) {
                if(info.isOK()){
                    try {
                        keyList.add(res.getString("key"));
                        // 先传缩略图(index 0)，再传视频文件(index 1)
                        if(index==1)  listBack.complete(keyList);
                        else doVedio(keyList,file, listBack,1, token);
                    } catch (JSONException e) {
                        listBack.complete(null);
                        e.printStackTrace();
                    }

                }else{
                    listBack.complete(null);
                }
            }  };
        if(index==0)  uploadManager.put(BitmapUtil.getThumbByte(file), null, token, hk, new UploadOptions(null, null, false, null, null));
        else  uploadManager.put(file, null, token, hk, new UploadOptions(null, null, false, null, null));
    }

    /**
     * Stays null until init is called, and every static upload method goes through it.
     */
    private static QiniuUtils qiniuUtils;

    public static void init(Context context) {
        qiniuUtils = new QiniuUtils(context);
    }

    public static void upload(String local, CallBack callBack) {
        File file = new File(local);
        // A missing file reports null at once, without fetching a token.
        if (!file.exists()) callBack.complete(null);
        else qiniuUtils.doSubmit(local, callBack);
    }

    public static void updateVedio(String local, ListBack callBack) {
        // No check that the file exists is made here, unlike upload.
        qiniuUtils.doVedioSubmit(local, callBack);
    }

    public static void uploads(List<String> local, ListBack callBack) {
        qiniuUtils.doSubmitList(local, callBack);
    }
}
