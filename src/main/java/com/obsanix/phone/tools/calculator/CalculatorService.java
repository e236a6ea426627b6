package com.obsanix.phone.tools.calculator;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.obsanix.phone.tools.databinding.CalculatorLayoutBinding;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * 悬浮计算器, started by AddAppData.turnEvent once the overlay permission is granted. Shows
 * calculator_layout in one overlay window (a second start adds none), dragged by its title bar.
 * The keys build an expression in process; = puts its value in print (× and ÷ before + and −,
 * % divides by 100, a division by zero gives 错误).
 */
public class CalculatorService extends Service {
    static final String ERROR = "错误";

    private WindowManager windowManager;
    private WindowManager.LayoutParams params;
    CalculatorLayoutBinding binding;
    private final StringBuilder expr = new StringBuilder();
    /** The last = gave a value: a digit starts afresh, an operator goes on from the value. */
    private boolean done;
    private boolean full;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        binding = CalculatorLayoutBinding.inflate(LayoutInflater.from(this));
        Button[] digits = {binding.btn0, binding.btn1, binding.btn2, binding.btn3, binding.btn4,
                binding.btn5, binding.btn6, binding.btn7, binding.btn8, binding.btn9};
        for (int i = 0; i < digits.length; i++) {
            String digit = String.valueOf(i);
            digits[i].setOnClickListener(v -> digit(digit));
        }
        binding.btnPoin.setOnClickListener(v -> point());
        binding.btnAdd.setOnClickListener(v -> operator('+'));
        binding.btnSupt.setOnClickListener(v -> operator('-'));
        binding.btnMult.setOnClickListener(v -> operator('×'));
        binding.btnDivi.setOnClickListener(v -> operator('÷'));
        binding.btnPer.setOnClickListener(v -> percent());
        binding.btnPosi.setOnClickListener(v -> sign());
        binding.btnC.setOnClickListener(v -> {
            expr.setLength(0);
            done = false;
            show("0");
        });
        binding.btnEqua.setOnClickListener(v -> equals());
        binding.fullIv.setOnClickListener(v -> {
            full = !full;
            params.width = full ? WindowManager.LayoutParams.MATCH_PARENT : dp(260);
            windowManager.updateViewLayout(binding.getRoot(), params);
        });
        binding.closeIv.setOnClickListener(v -> stopSelf());
        binding.btnRl.setOnTouchListener(new View.OnTouchListener() {
            private float downX, downY;
            private int startX, startY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = event.getRawX();
                    downY = event.getRawY();
                    startX = params.x;
                    startY = params.y;
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    params.x = startX + (int) (event.getRawX() - downX);
                    params.y = startY + (int) (event.getRawY() - downY);
                    windowManager.updateViewLayout(binding.getRoot(), params);
                }
                return true;
            }
        });
        params = new WindowManager.LayoutParams(dp(260), WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.RGBA_8888);
        params.gravity = Gravity.LEFT | Gravity.TOP;
        params.x = dp(40);
        params.y = dp(120);
        windowManager.addView(binding.getRoot(), params);
    }

    @Override
    public void onDestroy() {
        windowManager.removeView(binding.getRoot());
        super.onDestroy();
    }

    private void digit(String d) {
        if (done) {
            expr.setLength(0);
            done = false;
        }
        expr.append(d);
        show(null);
    }

    private void point() {
        if (done) {
            expr.setLength(0);
            done = false;
        }
        String number = lastNumber();
        if (number.contains(".")) {
            return;
        }
        if (number.isEmpty()) {
            expr.append('0');
        }
        expr.append('.');
        show(null);
    }

    private void operator(char op) {
        done = false;
        if (expr.length() == 0) {
            expr.append('0');
        }
        char last = expr.charAt(expr.length() - 1);
        if (isOperator(last)) {
            expr.setCharAt(expr.length() - 1, op);
        } else {
            expr.append(op);
        }
        show(null);
    }

    private void percent() {
        done = false;
        if (!lastNumber().isEmpty()) {
            expr.append('%');
            show(null);
        }
    }

    /** +/-: the sign of the number being typed (or of the value of the last =). */
    private void sign() {
        done = false;
        int start = expr.length() - lastNumber().length();
        if (start == expr.length()) {
            return;
        }
        if (start > 0 && expr.charAt(start - 1) == '-' && (start == 1 || isOperator(expr.charAt(start - 2)))) {
            expr.deleteCharAt(start - 1);
        } else {
            expr.insert(start, '-');
        }
        show(null);
    }

    private void equals() {
        if (expr.length() > 0 && isOperator(expr.charAt(expr.length() - 1))) {
            expr.deleteCharAt(expr.length() - 1);
        }
        if (expr.length() == 0) {
            return;
        }
        String result = format(evaluate(expr.toString()));
        binding.process.setText(expr + "=");
        binding.print.setText(result);
        expr.setLength(0);
        if (!result.equals(ERROR)) {
            expr.append(result);
            done = true;
        }
    }

    private void show(String result) {
        binding.process.setText(expr);
        binding.print.setText(result != null ? result : lastNumber().isEmpty() ? "0" : lastNumber());
    }

    /** The digits and point at the end of the expression, with a % after them. */
    private String lastNumber() {
        int i = expr.length();
        while (i > 0 && (Character.isDigit(expr.charAt(i - 1)) || expr.charAt(i - 1) == '.' || expr.charAt(i - 1) == '%')) {
            i--;
        }
        return expr.substring(i);
    }

    private static boolean isOperator(char c) {
        return c == '+' || c == '-' || c == '×' || c == '÷';
    }

    /**
     * The value of an expression of numbers, + - × ÷, a leading or an operator's following minus
     * sign and % after a number; NaN where it divides by zero or is cut short.
     */
    static double evaluate(String s) {
        double sum = 0;
        double term = 0;
        char sumOp = '+';
        char termOp = ' ';
        int i = 0;
        int n = s.length();
        while (true) {
            boolean negative = i < n && s.charAt(i) == '-';
            if (negative) {
                i++;
            }
            int start = i;
            while (i < n && (Character.isDigit(s.charAt(i)) || s.charAt(i) == '.')) {
                i++;
            }
            if (start == i) {
                return Double.NaN;
            }
            double value = Double.parseDouble(s.substring(start, i));
            for (; i < n && s.charAt(i) == '%'; i++) {
                value /= 100;
            }
            value = negative ? -value : value;
            if (termOp == '×') {
                term *= value;
            } else if (termOp == '÷') {
                if (value == 0) {
                    return Double.NaN;
                }
                term /= value;
            } else {
                term = value;
            }
            if (i == n) {
                return sumOp == '+' ? sum + term : sum - term;
            }
            char op = s.charAt(i++);
            if (op == '×' || op == '÷') {
                termOp = op;
            } else {
                sum = sumOp == '+' ? sum + term : sum - term;
                sumOp = op;
                termOp = ' ';
            }
        }
    }

    /** At most 12 significant digits, no trailing zeros; 错误 for NaN. */
    static String format(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return ERROR;
        }
        BigDecimal rounded = new BigDecimal(value).round(new MathContext(12)).stripTrailingZeros();
        return rounded.signum() == 0 ? "0" : rounded.toPlainString();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
