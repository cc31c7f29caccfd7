/*
 * Supplies data for the canteen and time pickers. getCanteenList reads a bundled JSON asset and
 * emits it as a list. getMap builds the hour and minute columns for a two-column time picker.
 */
package com.quavalio.b.version.ui.auth;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavalio.b.version.module.CanteenModule;
import com.ixrerio.baselib.mvp.presenter.BaseModel;
import com.ixrerio.baselib.utils.ContextHolder;

import io.reactivex.Observable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AuthBusinessModel extends BaseModel implements AuthBusinessContract.Model {

    @Override
    public Observable<List<CanteenModule>> getCanteenList() {
        // Nothing runs until subscription. Then the whole asset is read line by line, parsed by
        // Gson into CanteenModule objects, and emitted once before completing. An IOException is
        // passed on as a new Throwable that carries only its message.
        return Observable.create(emitter -> {
            try {
                // canteen list bundled in the app's assets
                InputStream is = ContextHolder.getContext().getAssets().open("canteen.json");
                StringBuffer sb = new StringBuffer();
                String line;
                BufferedReader br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                    sb.append("\n");
                }
                br.close();
                is.close();
                Gson gson = new Gson();
                emitter.onNext(gson.fromJson(sb.toString(), new TypeToken<List<CanteenModule>>() {
                }.getType()));
                emitter.onComplete();
            } catch (IOException e) {
                emitter.onError(new Throwable(e.getMessage()));
            }
        });
    }

    @Override
    public HashMap<String,List<String>> getMap() {
        // The presenter reads the keys "first" and "second": hours "00" to "23" and minutes "00",
        // "15", "30", "45". A new map is built on each call.
        HashMap<String,List<String>> maptype=new HashMap<>();
        List<String> firstData=new ArrayList<>();
        List<String> secondData=new ArrayList<>();
        for(int i=0;i<24;i++){
            String firstStr;
            if(i<10){
                firstStr="0"+i;
            }else{
                firstStr=""+i;
            }
            firstData.add(firstStr);
        }
        for(int i=0;i<4;i++){
            String secondStr;
            // Index 0 is spelled out because ""+0 would give "0". For i=3, 3*15 gives "45".
            if(i==0){
                secondStr="00";
            }else{
                secondStr=""+i*15;
            }
            secondData.add(secondStr);
        }
        maptype.put("first",firstData);
        maptype.put("second",secondData);
        return maptype;
    }

}
