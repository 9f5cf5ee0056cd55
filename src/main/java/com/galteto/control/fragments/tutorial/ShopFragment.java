package com.galteto.control.fragments.tutorial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galteto.control.databinding.FragmentShopBinding;
import com.galteto.control.fragments.BaseFragment;

/** The shop's web page, opened from the starter-licence screen. */
public class ShopFragment extends BaseFragment {
    private static final String SHOP_URL = "https://www.shop.example/sklep/";
    private FragmentShopBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentShopBinding.inflate(inflater, container, false);
        binding.backButton.setOnClickListener(v -> requireActivity().onBackPressed());
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                binding.progress.setVisibility(View.GONE);
            }
        });
        binding.webView.loadUrl(SHOP_URL);
        return binding.getRoot();
    }
}
