/*
 * Searches AMap points of interest in the city held in GlobVariable.CITY_NAME, lists the results,
 * and hands the tapped place back to the calling screen. The search button builds a keyword query
 * from the text field and runs it asynchronously. onPoiSearched replaces the list field and pushes
 * the same list into the adapter, so the rows on screen and list stay in step. onItemClick reads
 * the tapped entry by position from list, packs its fields as extras plus a Tip under "tip", sets
 * RESULT_OK and finishes.
 */
package com.quavalio.b;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.quavalio.b.application.GlobVariable;
import com.quavalio.b.ui.adapter.PoiSearchAdapter;
import com.quavalio.b.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class PoiSearchActivity extends BaseActivity implements AdapterView.OnItemClickListener, PoiSearch.OnPoiSearchListener {

    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.condition)
    EditText condition;
    @BindView(R.id.search)
    TextView search;

    private PoiSearchAdapter adapter;
    /**
     * Starts empty and is swapped for each successful search result. onItemClick indexes into
     * whatever list holds at the time of the tap.
     */
    List<PoiItem> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_poi_search);
        super.onCreate(savedInstanceState);

        setTitle("商家地址");
    }

    @Override
    protected void initViews() {
        super.initViews();

        // The adapter first receives the empty list; later results reach it only through setList
        // in onPoiSearched.
        adapter = new PoiSearchAdapter(context, list);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(this);
        condition.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.putExtra("area", list.get(position).getAdName());
        intent.putExtra("province", list.get(position).getProvinceName());
        intent.putExtra("city", list.get(position).getCityName());
        intent.putExtra("address", list.get(position).getSnippet());
        intent.putExtra("cityCode", list.get(position).getCityCode());
        intent.putExtra("adCode", list.get(position).getAdCode());
        // Concatenating with "" turns the LatLonPoint into its string form; a null point becomes
        // the text "null".
        intent.putExtra("latLng", list.get(position).getLatLonPoint()+"");
        // The map screen (ChooseAddressActivity) reads the chosen place as a Tip.
        Tip tip = new Tip();
        tip.setID(list.get(position).getPoiId());
        tip.setName(list.get(position).getTitle());
        tip.setPostion(list.get(position).getLatLonPoint());
        tip.setAddress(list.get(position).getSnippet());
        tip.setDistrict(list.get(position).getAdName());
        tip.setAdcode(list.get(position).getAdCode());
        intent.putExtra("tip", tip);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.search)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search:
                // The keyword comes straight from the text field, and the search is bounded to the
                // city in GlobVariable.CITY_NAME.
                PoiSearch.Query query = new PoiSearch.Query(condition.getText().toString(), "", GlobVariable.CITY_NAME);
                // Only the first page of up to 100 places is fetched; no later pages are ever
                // requested.
                query.setPageSize(100);
                query.setPageNum(1);
                PoiSearch poiSearch = new PoiSearch(this, query);
                poiSearch.setOnPoiSearchListener(this);
                // Returns at once; the results arrive later in onPoiSearched.
                poiSearch.searchPOIAsyn();
                break;
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // On an error code, a null result or a null list, the previous results stay on screen and
        // nothing is shown to the user.
        if (i != AMapException.CODE_AMAP_SUCCESS || poiResult == null || poiResult.getPois() == null) {
            return;
        }
        // Reassigning list before setList keeps onItemClick reading the same entries the adapter
        // displays.
        list=poiResult.getPois();
        adapter.setList(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}
