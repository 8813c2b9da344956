/*
 * Data-binding mapper for this package: a() builds a new one-element list on every call, holding
 * only the AndroidX base-adapters mapper.
 */
package com.dalravik.noisereduser.removenoise;

import a0.a_2;

import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends a_2
{
    static {
        new SparseIntArray(0);
    }

    @Override
    public final List a() {
        final ArrayList list = new ArrayList(1);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return list;
    }
}
