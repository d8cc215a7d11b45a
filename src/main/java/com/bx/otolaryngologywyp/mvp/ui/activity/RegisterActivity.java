/*
 * Collects a phone number and a password, checks them locally, and requires the checkbox to be
 * ticked. It then shows a progress bar for 800 ms, reports success, returns RESULT_OK and closes;
 * after validation the entered values are not read again. The link view opens TextInfoActivity
 * with the "yinsi" extra set to true.
 */
package com.bx.otolaryngologywyp.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bx.otolaryngologywyp.R;

public class RegisterActivity extends AppCompatActivity {
    EditText etPhone;
    EditText etPwd;
    ProgressBar progressBar;
    TextView tvYszc;
    CheckBox checkBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        etPhone = findViewById(R.id.et_account);
        etPwd = findViewById(R.id.et_password);
        tvYszc = findViewById(R.id.tv_btn_yszc);
        progressBar = findViewById(R.id.progress_bar);
        checkBox = findViewById(R.id.login_check);

        findViewById(R.id.back_image).setOnClickListener(v -> finish());
        tvYszc.setOnClickListener(v -> {
            Intent intent = new Intent(RegisterActivity.this, TextInfoActivity.class);
            intent.putExtra("yinsi", true);
            startActivity(intent);
        });
        findViewById(R.id.btn_login).setOnClickListener(v -> {
            // Only the length is checked, so any 11 characters pass.
            if (etPhone.getText().length() != 11) {
                Toast.makeText(RegisterActivity.this, "手机号长度错误", Toast.LENGTH_SHORT).show();
                return;
            }
            // Fewer than 6 characters fails, and so does an empty field.
            if (etPwd.getText().length() < 6) {
                Toast.makeText(RegisterActivity.this, "密码不能为空且至少6位", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!checkBox.isChecked()) {
                Toast.makeText(RegisterActivity.this, "请阅读并同意用户注册隐私协议后继续", Toast.LENGTH_SHORT).show();
                return;
            }
            progressBar.setVisibility(View.VISIBLE);
            // The handler runs on the main looper, so the delayed block can touch views. setResult
            // comes before finish so the caller receives RESULT_OK.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(RegisterActivity.this, "注册成功", Toast.LENGTH_SHORT).show();
                setResult(RESULT_OK);
                finish();
            }, 800);
        });
    }
}
