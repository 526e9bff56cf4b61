/*
 * Offers a choice between two map apps for guidance to a destination. onCreate wires the two rows
 * to openBaiduMapToGuide and openGaodeMapToGuide. Each of those checks that the app's package is
 * present, builds a deep-link URI from the destination fields, starts it through the stored
 * context and dismisses the dialog; if the app is absent it shows a toast instead. The destination
 * latitude, longitude and address come from the six-argument constructor or the setters, and must
 * be set before a row is tapped. The current position is read only by the Gaode route and by
 * selectBaidu.
 */
package com.peldetro.rent.customer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.util.MapTranslateUtils;
import com.peldetro.rent.customer.util.ToastUtil;

import java.io.File;
import java.net.URISyntaxException;

public class SelectMapDialog extends Dialog{
    /**
     * Package names double as the directory names that isInstalled probes, and the Gaode name is
     * also the explicit target package in selectGaode.
     */
    public static  String GAODE_MAP="com.autonavi.minimap";
    public static  String BAIDU_MAP="com.baidu.BaiduMap";
    private Context context;
    /**
     * Current position; the Gaode route sends it as a start point only when both values are
     * positive.
     */
    private double nowLat;
    private double nowLng;
    /*目标点的经纬度*/
    private double desLat;
    private double desLng;
    /*目标点地址名称*/
    private String desAddress;

    /**
     * Leaves the destination at its defaults, so callers using this form must call setDesLat,
     * setDesLng and setDesAddress before a map row is tapped.
     */
    public SelectMapDialog(@NonNull Context context, double nowLat, double nowLng) {
        super(context, R.style.myDialogStyle);
        this.context=context;
        this.nowLat=nowLat;
        this.nowLng=nowLng;
    }

    public SelectMapDialog(@NonNull Context context, double nowLat, double nowLng, double desLat, double desLng,String desAddress) {
        super(context, R.style.myDialogStyle);
        this.context=context;
        this.nowLat=nowLat;
        this.nowLng=nowLng;
        this.desLat=desLat;
        this.desLng=desLng;
        this.desAddress=desAddress;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_map);

        findViewById(R.id.ll_baidu_map).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openBaiduMapToGuide();
            }
        });
        findViewById(R.id.ll_gaode_map).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openGaodeMapToGuide();
            }
        });

    }

    public void setDesLat(double desLat) {
        this.desLat = desLat;
    }

    public void setDesLng(double desLng) {
        this.desLng = desLng;
    }

    public void setDesAddress(String desAddress) {
        this.desAddress = desAddress;
    }

    /**
     * Treats an app as installed when its data directory exists, for example
     * /data/data/com.baidu.BaiduMap; no PackageManager query is made.
     */
    private boolean isInstalled(String packageName) {
        return new File("/data/data/" + packageName).exists();
    }
    //百度地图导航
    public void openBaiduMapToGuide(){
        if(isInstalled(BAIDU_MAP)){
            // Converts the destination, not the current position, with
            // MapTranslateUtils.map_hx2bd; element 0 and element 1 go after latlng: in that order,
            // and the URI declares coord_type=bd09ll with riding mode.
            double[] txNowLatLng=MapTranslateUtils.map_hx2bd(desLat,desLng);
            Intent intent = new Intent();
            // The address is URI-encoded so that spaces or a '|' in it cannot break the query,
            // where '|' separates the name from the coordinates.
            intent.setData(Uri
                    .parse("baidumap://map/direction?destination=name:"+Uri.encode(desAddress)+"|latlng:"+
                            txNowLatLng[0]+","+txNowLatLng[1]+"&coord_type=bd09ll&mode=riding&src=andr.baidu.openAPIdemo#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end"));
            context.startActivity(intent);
            dismiss();
        }else{
            ToastUtil.showShort(context,"百度地图未安装");
        }
    }

    private void openGaodeMapToGuide() {
        if (isInstalled(GAODE_MAP)) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.addCategory("android.intent.category.DEFAULT");
            String url;
            // Both coordinates must be positive for a start point to be sent, so the unset value
            // 0.0, or any negative latitude or longitude, falls back to a destination-only URL.
            if (nowLat > 0 && nowLng > 0) {
                url = "androidamap://route?sourceApplication=amap&slat=" +
                        nowLat + "&slon=" + nowLng +
                        "&dlat=" + desLat + "&dlon=" + desLng +
                        "&dname=" + Uri.encode(desAddress) + "&dev=0&t=3&rideType=elebike&rideType=elebike";
            } else {
                url = "androidamap://route?sourceApplication=amap" +
                        "&dlat=" + desLat + "&dlon=" + desLng +
                        "&dname=" + Uri.encode(desAddress) + "&dev=0&t=3&rideType=elebike";
            }

            Uri uri = Uri.parse(url);
            intent.setData(uri);
            // If no activity handles the URI, startActivity throws before dismiss runs and the
            // dialog stays open.
            context.startActivity(intent);
            dismiss();
        }else{
            ToastUtil.showShort(context,"高德地图未安装");
        }
     }

    /**
     * Builds a driving route from the converted current position to desAddress with
     * Intent.getIntent; a URISyntaxException is only logged and the dialog stays open.
     */
    private void selectBaidu(){
        try {
            double[] txNowLatLng=MapTranslateUtils.map_hx2bd(nowLat,nowLng);
            if(isInstalled(BAIDU_MAP)){
                Intent intent = Intent.getIntent("intent://map/direction?" +
                        "origin=latlng:"+txNowLatLng[0]+","+txNowLatLng[1]+"|name:&destination=" +
                        desAddress+
                        "&mode=driving\u00aeion=我的位置&referer=Autohome|GasStation#Intent;" +
                        "scheme=bdapp;package=com.baidu.BaiduMap;end");
                context.startActivity(intent);
                dismiss();
            }else{
                ToastUtil.showShort(context,"百度地图未安装");
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the navi screen straight to the destination coordinates, with the Gaode package set
     * explicitly. NEW_TASK lets the start succeed when context is not an Activity. Any exception
     * is logged and the dialog is left open.
     */
    private void selectGaode(){
        if(isInstalled(GAODE_MAP)){
            try{
                Intent intentOther = new Intent("android.intent.action.VIEW",
                        android.net.Uri.parse("androidamap://navi?sourceApplication=amap&lat="
                                + desLat + "&lon=" +
                                desLng+"&dev="+1+"&stype="+0));
                intentOther.setPackage(GAODE_MAP);
                intentOther.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intentOther);
                dismiss();
            }catch(Exception e){
                e.printStackTrace();
            }
        }else{
            ToastUtil.showShort(context,"高德地图未安装");
        }
    }

}
