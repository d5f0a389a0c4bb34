/*
 * Keeps downloadable assets current on disk. getAssetList asks the server for a user's assets and
 * compares each entry's version with the one stored in AssetConfig, falling back to the built-in
 * AssetVerJson table. When the entry is newer or its folder is missing, it clears the folder and
 * queues a zip download. downloadAsset then fetches the queue one entry at a time, writing each
 * zip and unzipping it beside itself before moving on. giftResource checks gift effects by ticks
 * and downloads changed ones one after another on a background thread; both flows rebuild the
 * AssetConfig singleton first.
 */
package com.daltador.alive.help_live;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.daltador.alive.common.help_classes.FileHelper;
import com.daltador.alive.common.help_classes.config.BaseConfig;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.AssetListModule;
import com.daltador.alive.common.retrofit.module.GiftResourceListModule;
import com.daltador.alive.help_classes.PathHelper;
import com.daltador.alive.helper.BaseDownloadResourceHelper;
import com.daltador.alive.helper.GiftVideoEffectResourceHelper;
import com.daltador.alive.utils.AppDirUtils;
import com.daltador.alive.utils.ZipUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.apache.commons.io.FilenameUtils;

public class AssetDownUtils
{

    /**
     * Built-in version table, parsed into the same beans the server returns; its ver for a
     * matching to_id and type is the default when no version has been saved yet.
     */
    public static String AssetVerJson = "[{\"id\": 1,\"to_id\": 7,\"path\": \"https://assets.example/gift_7.zip\",\"ver\": 1,\"type\": 1,\"subtype\": 1,\"status\": 1}]";
    public static final String TYPE_STICKER = "STICKER";

    @SuppressLint("CheckResult")
    public static void getAssetList(Context context,String uid)
    {
        // The request runs on the io scheduler and results arrive on the main thread; onError is
        // empty, so a failed request changes nothing and downloads nothing.
        RequestBody formBody = new RequestBodyBuilder().put( "uid", uid ).build();
        RetrofitNetwork.retrofitAPI.create( API.AssetApi.class )
                .list( formBody )
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe(new Observer<AssetListModule>(){
                    @Override
                    public void onSubscribe(Disposable d){

                    }

                    @Override
                    public void onNext(AssetListModule assetListModule){
                        // A failed status and a missing list both end processing before any stored
                        // version is touched.
                        if (!HttpStatusHelp.isSuccess(assetListModule))
                            return;
                        if (assetListModule == null || assetListModule.getList() == null)
                            return;
                        List<AssetListModule.ListBean> list = assetListModule.getList();

                        Gson mGson = new Gson();
                        // Recreates the config singleton, so the getInstance calls below read and
                        // write the Asset.config store.
                        AssetConfig.with( context );
                        List<AssetListModule.ListBean> assetVerList = mGson.fromJson( AssetVerJson , new TypeToken<List<AssetListModule.ListBean>>(){}.getType() );

                        List<AssetDownloadInfo> downloadList = new ArrayList<>();
                        for (AssetListModule.ListBean bean : list)
                        {
                            String folderPath = "";

                            //            循环查找对应的 assert ver
                            String to_id = String.valueOf(bean.getTo_id());
                            int versionCode = 0;
                            // Linear search of the built-in table by to_id and type; the first
                            // match wins, and no match leaves versionCode at 0, so with nothing
                            // saved any server version of 1 or more counts as newer.
                            for (AssetListModule.ListBean assetVer : assetVerList)
                            {
                                if (assetVer.getTo_id() == bean.getTo_id() && assetVer.getType() == bean.getType())
                                {
                                    versionCode = assetVer.getVer();
                                    break;
                                }
                            }
                            // Types 1, 2, 3 and 5 each map to their own base directory with to_id
                            // as the subfolder; type 1 and to_id 7 give the gifts path joined with
                            // 7. addDownloadOnlineAsset repeats this mapping, so both places must
                            // change together.
                            switch (bean.getType())
                            {
                                case 1:
                                    folderPath = FilenameUtils.concat( PathHelper.getGiftsPath(), to_id );
                                    break;
                                case 2:
                                    folderPath = FilenameUtils.concat( PathHelper.getRewardsPath(), to_id );
                                    break;
                                case 3:
                                    folderPath = FilenameUtils.concat( PathHelper.getLiangsPath(), to_id );
                                    break;
                                case 5:
                                    folderPath = FilenameUtils.concat( PathHelper.getResourcesPath(), to_id );
                                    break;
                            }
//                check  ver code
                            int assetVerOffline = AssetConfig.getInstance().getInt( "assert_version" + "-" + bean.getType() + "-" + bean.getTo_id(), versionCode );
                            //                对比之前保存的 assert version
                            if (assetVerOffline >= bean.getVer() && FileHelper.existFolder( folderPath ))
                                continue;

                            // Key example: type 1, to_id 7 gives "assert_version-1-7". With
                            // nothing saved the default is 1 from the table, so server ver 1 with
                            // the folder present is skipped, while ver 2 stores 2 here and queues
                            // a download. The version is stored before the download runs; a failed
                            // download still comes back, because the error paths delete the folder
                            // and the skip needs the folder to exist.
                            AssetConfig.getInstance().putInt( "assert_version" + "-" + bean.getType() + "-" + bean.getTo_id(), bean.getVer() );

                            //            if update
                            addDownloadOnlineAsset( downloadList, bean );
                        }
                        // Starts the sequential chain at index 0; each finished entry triggers the
                        // next one.
                        if (downloadList.size() > 0)
                            downloadAsset( downloadList, 0 );
                    }

                    @Override
                    public void onError(Throwable e){

                    }

                    @Override
                    public void onComplete(){

                    }
                } );

    }

    @SuppressLint("CheckResult")
    public static void giftResource(Context context)
    {
        RequestBody formBody = new RequestBodyBuilder().build();
        RetrofitNetwork.retrofitNewAPI.create( API.AssetApi.class )
                .giftResource( formBody )
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe(new Observer<GiftResourceListModule>(){
                    @Override
                    public void onSubscribe(Disposable d){

                    }

                    @Override
                    public void onNext(GiftResourceListModule assetListModule){
                        if (!HttpStatusHelp.isSuccess(assetListModule))
                            return;
                        List<GiftResourceListModule.ListDataBean> list = assetListModule.getList();

                        // An empty or missing list ends here, before any thread is started.
                        if (list==null || list.isEmpty()) return;
                        // The loop blocks on a latch for each item, so it runs on its own thread
                        // instead of the main thread where onNext is delivered.
                        new Thread( ()->{
                                    AssetConfig.with( context );
                                    AssetConfig assetConfig = AssetConfig.getInstance();
                                    for (GiftResourceListModule.ListDataBean item : list)
                                    {
                                        // A fresh single-count latch for each item makes downloads
                                        // strictly sequential: the next item waits until this one
                                        // succeeds, fails or is skipped.
                                        CountDownLatch countDownLatch = new CountDownLatch( 1 );
//                    if ticks changed, download
                                        String name="";
//                    判斷後綴做不用的命名
                                        if ( assetConfig.getLong(""+item.getId(),0)!=item.getTicks() ){

                                            // The file name is the MD5 of the URL plus .svga or
                                            // .mp4, so each distinct URL gets its own cached file.
                                            if (item.getUrl().toLowerCase().endsWith(".svga")){
                                                name=AppDirUtils.getMD5( item.getUrl()) + ".svga";
                                            }
                                            else if (item.getUrl().toLowerCase().endsWith(".mp4")){
                                                name=AppDirUtils.getMD5( item.getUrl()) + ".mp4";
                                            }
                                            GiftVideoEffectResourceHelper.getInstance().downloadResource( name, item.getUrl(),new BaseDownloadResourceHelper.OnPrepareListener(){
                                                @Override
                                                public void prepared(File file){
                                                    // Ticks are saved only on success, so a failed item
                                                    // is tried again on the next call.
                                                    assetConfig.putLong(""+item.getId(),item.getTicks());
                                                    countDownLatch.countDown();
                                                }

                                                @Override
                                                public void onFail(){
                                                    // Failure still releases the latch so the loop moves
                                                    // on to the next item.
                                                    countDownLatch.countDown();
                                                }
                                            } );
                                        }else {
                                            // An unchanged item releases its latch at once, so
                                            // await below returns immediately.
                                            countDownLatch.countDown();
                                        }
                                        try {
                                            // Blocks this background thread until the download
                                            // callback counts down; an interrupt is only logged
                                            // and the loop continues.
                                            countDownLatch.await();
                                        }catch (InterruptedException e){
                                            e.printStackTrace();
                                        }
                                    }

                                }
                        ).start();

                    }

                    @Override
                    public void onError(Throwable e){

                    }

                    @Override
                    public void onComplete(){

                    }
                } );

    }

    /**
     * Key-value store over BaseConfig named Asset.config, holding per-asset versions as ints and
     * per-gift ticks as longs.
     */
    public static class AssetConfig extends BaseConfig
    {
        public static final String NAME = "Asset.config";
        private static final String ASSERT_VERSION = "assert_version";
        private static AssetConfig INSTANCE;

        protected AssetConfig(Context context, String name)
        {
            super( context, name );
        }

        /**
         * Replaces the shared instance on every call, so getInstance returns null until with has
         * run at least once; both asset flows call it before reading.
         */
        public static void with(Context context)
        {
            INSTANCE = new AssetConfig( context, NAME );
        }

        public int getInt(String account,int def)
        {
            return get( account , def);
        }

        public void putInt(String account,int ver)
        {
            put( account , ver);
        }

        public long getLong(String account,long def)
        {
            return get( account , def);
        }

        public void putLong(String account,long ver)
        {
            put( account , ver);
        }
        public static AssetConfig getInstance()
        {
            return INSTANCE;
        }

        /**
         * Reads the bare ASSERT_VERSION key as a string, separate from the per-asset keys, which
         * append type and id.
         */
        public String getAccount()
        {
            return get( ASSERT_VERSION, "" );
        }

        public void setAccount(String account)
        {
            put( ASSERT_VERSION, account );
        }
    }

    /**
     * Pairs a download URL with the local zip path it is saved to; downloadAsset reads both.
     */
    public static class AssetDownloadInfo
    {
        private
        String target;

        private
        String url;

        public String getTarget()
        {
            return target;
        }

        public void setTarget(String target)
        {
            this.target = target;
        }

        public String getUrl()
        {
            return url;
        }

        public void setUrl(String url)
        {
            this.url = url;
        }
    }


    /**
     * Prepares a clean target before a download: it deletes the existing folder and any leftover
     * zip, recreates an empty folder, and queues folderPath.zip only when the bean has a path.
     */
    private static void addDownloadOnlineAsset(List<AssetDownloadInfo> downloadList, AssetListModule.ListBean assetList)
    {
        String folderPath = "";
        switch (assetList.getType())
        {
            case 1:
                folderPath = FilenameUtils.concat( PathHelper.getGiftsPath(), String.valueOf( assetList.getTo_id() ) );
                break;
            case 2:
                folderPath = FilenameUtils.concat( PathHelper.getRewardsPath(), String.valueOf( assetList.getTo_id() ) );
                break;
            case 3:
                folderPath = FilenameUtils.concat( PathHelper.getLiangsPath(), String.valueOf( assetList.getTo_id() ) );
                break;
            case 5:
                folderPath = FilenameUtils.concat( PathHelper.getResourcesPath(), String.valueOf( assetList.getTo_id() ) );
                break;
        }
        if (FileHelper.exist( folderPath ))
        {
            FileHelper.deleteDirectory( folderPath );
        }
//        if exists zip must be deleted

        FileHelper.deleteFile( folderPath + ".zip" );
//        folder not exists create it
        FileHelper.createDirectory( folderPath );

        //1 creat folder
        //2. download assert
        String zipName = folderPath + ".zip";
        //3. unzip to folder
        if (TextUtils.isEmpty( assetList.getPath() ))
            return;

        // For example, the gifts path joined with 7 becomes target ".../7.zip", which
        // downloadAsset later unzips back into ".../7/".
        AssetDownUtils.AssetDownloadInfo downLoadInfoLocal = new AssetDownUtils.AssetDownloadInfo();
        downLoadInfoLocal.setTarget( zipName );
        downLoadInfoLocal.setUrl( assetList.getPath() );
        downloadList.add( downLoadInfoLocal );


    }

    /**
     * Downloads list[start], then calls itself with start + 1 after the unzip finishes or after an
     * error, so entries are processed one at a time and one failure does not stop the rest.
     */
    public static void downloadAsset(final List<AssetDownloadInfo> list, final int start)
    {
        if (list == null || start >= list.size())
            return;
        if (list.isEmpty())
            return;
        AssetDownloadInfo assetDownloadInfo = list.get( start );
        String downloadUrl = assetDownloadInfo.getUrl();
        String target = assetDownloadInfo.getTarget();
        // An empty target returns without recursing, which also ends the chain for every later
        // entry.
        if (TextUtils.isEmpty( target ))
            return;
        // The download and the file writing run on new threads; the result is observed on the main
        // thread, which hands the unzip to another new thread.
        RetrofitNetwork.retrofitAPI.create( API.ServiceApi.class )
                .downLoad( downloadUrl )
                .subscribeOn( Schedulers.newThread() )
                .observeOn( Schedulers.newThread() )
                .map( new Function<ResponseBody, String>(){
                    @Override
                    public String apply(ResponseBody responseBody){

                        // Streams the body into target in 2048-byte chunks and then flushes; both
                        // streams are closed in finally even when the copy fails.
                        byte[] buffer = new byte[2048];
                        int len = 0;
                        FileOutputStream fos = null;
                        //获取下载的输入流
                        InputStream is = null;
                        try
                        {
                            is = responseBody.byteStream();

                            //定义输出流，把下载下来的文件写入目标路径
                            File file = new File( target );
                            fos = new FileOutputStream( file );
                            while ((len = is.read( buffer )) != -1)
                            {
                                fos.write( buffer, 0, len );
                            }
                            fos.flush();
                        }
                        catch (Exception e)
                        {
                            // Rethrowing as unchecked lets RxJava deliver the failure to onError
                            // below, which clears the folder and continues with the next entry.
                            throw new RuntimeException( e );
                        }
                        finally
                        {
                            //关闭IO流
                            try
                            {
                                if (is != null)
                                {
                                    is.close();
                                }
                                if (fos != null)
                                {
                                    fos.close();
                                }
                            }
                            catch (IOException e)
                            {
                                e.printStackTrace();
                            }
                        }
                        return target;
                    }


                } )


                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe(
                        new Observer<String>(){
                            @Override
                            public void onSubscribe(Disposable d){

                            }

                            @Override
                            public void onNext(String s){
                                if (!TextUtils.isEmpty( s ))
                                {
                                    Flowable.create( new FlowableOnSubscribe<Object>(){
                                        @Override
                                        public void subscribe(FlowableEmitter<Object> e) throws Exception{
                                            try
                                            {

                                                // Replacing .zip with the separator turns
                                                // ".../7.zip" into ".../7/", the folder prepared
                                                // earlier.
                                                ZipUtils.UnZipFolder( target, target.replace( ".zip", File.separator ) );

                                            }
                                            catch (Exception exception)
                                            {
                                                exception.printStackTrace();
                                                // Dropping the four characters of ".zip" gives the
                                                // asset folder, so a broken archive leaves no
                                                // partial folder and the version check downloads it
                                                // again next time.
                                                FileHelper.deleteDirectory( target.substring( 0, target.length() - 4 ) );
                                            }
                                            finally
                                            {
                                                // Runs in finally, so the next entry starts whether
                                                // or not the unzip worked; e.onComplete then ends
                                                // this one-shot Flowable.
                                                AssetDownUtils.downloadAsset( list, start + 1 );

                                                e.onComplete();
                                            }
                                        }
                                    }, BackpressureStrategy.DROP )
                                            .subscribeOn( Schedulers.newThread() )
                                            .subscribe();

                                }
                            }

                            @Override
                            public void onError(Throwable e){
                                // Same cleanup as a failed unzip, then the chain advances so one
                                // bad URL does not block the remaining entries.
                                FileHelper.deleteDirectory( target.substring( 0, target.length() - 4 ) );
                                AssetDownUtils.downloadAsset( list, start + 1 );
                            }

                            @Override
                            public void onComplete(){

                            }
                        }
                );

    }
}
