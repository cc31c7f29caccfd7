/*
 * Provides the data behind the publish screen. The job list is parsed with Gson from a bundled
 * JSON asset. The board and sex lists are built in memory and emitted at once. The hour and minute
 * wheel lists are returned as a plain map. Publishing is handed to the AppService obtained from
 * the repository manager.
 */
package com.quavalio.b.version.ui.order.publish;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavalio.b.version.api.AppService;
import com.quavalio.b.version.module.BaseResponse;
import com.quavalio.b.version.module.BroadModule;
import com.quavalio.b.version.module.PublishModule;
import com.quavalio.b.version.module.SexModule;
import com.quavalio.b.version.module.WorkModule;
import com.quavalio.b.version.module.body.ReqMessage;
import com.ixrerio.baselib.utils.ContextHolder;
import com.ixrerio.baselib.mvp.presenter.BaseModel;

import io.reactivex.Observable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PublishModel extends BaseModel implements PublishContract.Model {
    @Override
    public Observable<List<WorkModule>> getWorkList() {
        // Nothing is read until the observable is subscribed, so the asset I/O runs on whatever
        // scheduler the subscriber applies.
        return Observable.create(emitter -> {
            InputStream is = null;
            try {
                is = ContextHolder.getContext().getAssets().open("work.json");
                StringBuffer sb = new StringBuffer();
                // The asset is decoded as UTF-8, so the JSON file must be stored in that encoding.
                BufferedReader br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                String line = null;
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                    sb.append("\n");
                }
                br.close();
                is.close();
                Gson gson = new Gson();
                Type type = new TypeToken<List<WorkModule>>() {}.getType();
                List<WorkModule> list = gson.fromJson(sb.toString(), type);
                emitter.onNext(list);
                emitter.onComplete();
            } catch (IOException e) {
                // Only IOException is caught here and turned into a Throwable that carries just
                // its message, which drops the original exception type.
                emitter.onError(new Throwable(e.getMessage()));
            }
        });
    }

    @Override
    public Observable<List<BroadModule>> getBroadList() {
        List<BroadModule> list = new ArrayList<>();
        String[] strings = {"不提供", "包食", "包宿", "包食宿"};
        // Each item's id is its position in the array, so 0 is the first label and 3 is the last.
        for (int i = 0; i < strings.length; i++) {
            list.add(new BroadModule(i, strings[i]));
        }
        return Observable.just(list);
    }

    @Override
    public Observable<List<SexModule>> getSexList() {
        List<SexModule> list = new ArrayList<>();
        String[] strings = {"不限", "男", "女"};
        String[] flags = {"UNLIMIT", "MALE", "FEMALE"};
        // The two arrays are parallel, so item i pairs strings[i] with flags[i] and both arrays
        // must stay the same length.
        for (int i = 0; i < strings.length; i++) {
            list.add(new SexModule(i, strings[i], flags[i]));
        }
        return Observable.just(list);
    }

    @Override
    public HashMap<String, List<String>> getMap() {
        HashMap<String, List<String>> map = new HashMap<>();
        List<String> list1 = new ArrayList<>();
        List<String> list2 = new ArrayList<>();
        // This gives the hours 5 through 22, eighteen entries in all, zero-padded to two digits,
        // so 5 becomes "05" and 22 stays "22".
        for (int i = 5; i < 23; i++) {
            if (i < 10) {
                list1.add("0" + i);
            } else {
                list1.add("" + i);
            }
        }
        // This gives four minute steps, i × 15: "00", "15", "30" and "45".
        for (int i = 0; i < 4; i++) {
            int minute = i * 15;
            if (minute == 0) {
                list2.add("00");
            } else {
                list2.add("" + minute);
            }
        }
        // showDoublePicker reads the lists back by these exact keys, so renaming either key breaks
        // the time picker.
        map.put("first", list1);
        map.put("second", list2);
        return map;
    }

    @Override
    public Observable<BaseResponse<PublishModule>> publish(ReqMessage message) {
        // This builds no request of its own and passes the message straight to the service's
        // publish call.
        return mRepositoryManager.getService(AppService.class)
                .publish(message);
    }
}
