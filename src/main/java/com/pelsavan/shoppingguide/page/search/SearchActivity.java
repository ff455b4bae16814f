/*
 * Searches goods by the keyword field and shows them two to a row. The first page loads on open
 * with the word passed in, 搜索 starts again from page 1, and scrolling to the end asks for the
 * adapter's page plus one. Each search disposes the one before, so only the latest request's
 * result reaches the adapter.
 */
package com.pelsavan.shoppingguide.page.search;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Toast;

import com.dataoke.shoppingguide.app698258.R;
import com.dtk.lib_net.api.ApiHelper;
import com.dtk.lib_net.util.ParamsUtil;
import com.pelsavan.shoppingguide.adapter.GoodsGridAdapter;
import com.pelsavan.shoppingguide.config.ApiCode;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The search screen: the goods whose title holds the keyword (opened with EXTRA_KEYWORD, the home
 * page's recommended word; 搜索 searches the word typed), a page at a time; a tap opens the goods.
 */
public class SearchActivity extends AppCompatActivity {

    public static final String EXTRA_KEYWORD = "keyword";

    private EditText keyword;
    private GoodsGridAdapter adapter;
    private Disposable request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        keyword = (EditText) findViewById(R.id.et_search_keyword);
        // A missing extra leaves the field empty, and the opening search then goes out with an
        // empty keyword.
        keyword.setText(getIntent().getStringExtra(EXTRA_KEYWORD));
        RecyclerView list = (RecyclerView) findViewById(R.id.recycler_search_goods);
        list.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new GoodsGridAdapter("搜索");
        adapter.setOnLoadMoreListener(() -> search(adapter.getPage() + 1), list);
        list.setAdapter(adapter);
        findViewById(R.id.tv_search).setOnClickListener(v -> search(1));
        search(1);
    }

    @Override
    protected void onDestroy() {
        // Non-null here, because onCreate has already called search.
        request.dispose();
        super.onDestroy();
    }

    private void search(int page) {
        // Dropping the older request means a load-more still in flight cannot land after a new
        // search's first page.
        if (request != null) {
            request.dispose();
        }
        Map<String, String> params = new HashMap<>();
        // Surrounding spaces are cut: " phone " is sent as "phone".
        params.put("keyword", keyword.getText().toString().trim());
        params.put("page", String.valueOf(page));
        request = ApiHelper.INSTANCE.getGoodsList(ParamsUtil.buildParams(params, this))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getStatus() == ApiCode.SUCCESS) {
                        adapter.showPage(page, result.getData());
                    } else {
                        Toast.makeText(this, result.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }, e -> Toast.makeText(this, "网络异常", Toast.LENGTH_SHORT).show());
    }
}
