package com.dtk.lib_base.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/** The things tab's categories: parent categories, each with its child categories. */
public class ThingsCategoryBean {

    private ArrayList<CategoriesBean> categories;

    public ArrayList<CategoriesBean> getCategories() {
        return categories;
    }

    /** A parent category: id (the goods catalogue's cid), name and child categories. */
    public static class CategoriesBean {

        private String id;
        private String name;
        /**
         * An ArrayList of Parcelable children, so it can go into a Bundle as a parcelable array
         * list.
         */
        private ArrayList<ChildBean> child;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public ArrayList<ChildBean> getChild() {
            return child;
        }

        /** A child category; its goods are the parent's whose titles hold its name. */
        public static class ChildBean implements Parcelable {

            /**
             * Reads only name, in the order writeToParcel writes it. A new field must be added to
             * both methods, in the same order.
             */
            public static final Creator<ChildBean> CREATOR = new Creator<ChildBean>() {
                @Override
                public ChildBean createFromParcel(Parcel in) {
                    ChildBean child = new ChildBean();
                    child.name = in.readString();
                    return child;
                }

                @Override
                public ChildBean[] newArray(int size) {
                    return new ChildBean[size];
                }
            };

            /**
             * Matched against goods titles to pick out, from the parent's goods, those of this
             * child.
             */
            private String name;

            public String getName() {
                return name;
            }

            @Override
            public int describeContents() {
                // The parcel holds no file descriptors, hence 0.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel out, int flags) {
                out.writeString(name);
            }
        }
    }
}
