/*
 * Base Activity whose onCreate inflates the subclass's view binding, shows its root as the content
 * view, then calls initView and then initData, so data setup can rely on views already bound.
 */
package com.blizzard.tool.base.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

/**
 * 基础页面：创建时加载视图绑定并显示，然后初始化视图和数据
 */
public abstract class AbstractActivity extends Activity {
    protected ViewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getBinding must return a binding, since getRoot is called on it at once.
        binding = getBinding(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initData();
    }

    protected abstract ViewBinding getBinding(LayoutInflater layoutInflater);

    protected abstract void initView();

    protected abstract void initData();
}
