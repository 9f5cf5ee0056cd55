package com.galteto.control;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {
    /** Every view binding in the build inflates its layout through its own static inflate, under the app's theme. */
    @Test
    public void everyBindingInflates() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        LayoutInflater inflater = controller.setup().get().getLayoutInflater();
        String pkg = "com.galteto.control.databinding";
        File dir = new File(getClass().getClassLoader().getResource(pkg.replace('.', '/')).toURI());
        String[] names = dir.list((d, n) -> n.endsWith("Binding.class"));
        Arrays.sort(names);
        List<String> failed = new ArrayList<>();
        for (String name : names) {
            Class<?> type = Class.forName(pkg + "." + name.replace(".class", ""));
            try {
                Object binding;
                try {
                    Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                    binding = inflate.invoke(null, inflater, null, false);
                } catch (NoSuchMethodException e) {
                    binding = type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                }
                if (type.getMethod("getRoot").invoke(binding) == null) failed.add(type.getSimpleName() + ": null root");
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                while (cause.getCause() != null) cause = cause.getCause();
                failed.add(type.getSimpleName() + ": " + cause);
            } catch (Exception e) {
                failed.add(type.getSimpleName() + ": " + e);
            }
        }
        assertTrue(names.length + " bindings, failed " + failed.size() + ":\n" + String.join("\n", failed), failed.isEmpty());
    }
}
