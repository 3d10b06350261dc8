/*
 * Forwards a link: the "url" query parameter of the launching intent's data URI is passed to
 * MainActivity as the "url" extra. The splash screen then finishes, so it stays off the back
 * stack; the status bar is made transparent first.
 */
package com.cyrirex.teacher.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.cyrirex.teacher.R;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 欢迎页
 */
public class SplashActivity extends AppCompatActivity {

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);
    setStatusBlackBarColor();
    initView();
  }



  protected void initView() {
    Uri uri=getIntent().getData();
    Intent intent=new Intent(this,MainActivity.class);
    // For a URI ending in "?url=abc" the extra is "abc"; if the parameter is missing, the extra is
    // null.
    intent.putExtra("url",uri.getQueryParameter("url"));
    startActivity(intent);
    finish();
  }

  /**
   * 初始化状态栏
   */
  public void setStatusBlackBarColor() {
    ImmersionBar.with( this)
        .keyboardEnable(true).transparentStatusBar()
        .init();
  }
}
