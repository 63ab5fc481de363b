/*
 * Plain data holders for a category screen: a DataDTO pairs a title and an icon resource id with a
 * list of ListDTO entries, and each entry names one image by its asset path.
 */
package com.ar.privivik.picsart.bean;

import java.util.List;

/**
 * Has no members of its own; it only groups the nested types.
 */
public class SecondListBean {
    /**
     * One category: its title, its icon's drawable resource id and its asset images.
     */
    public static class DataDTO {
        private String title;
        private int image;
        /**
         * Null until setList is called.
         */
        private List<ListDTO> list;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getImage() {
            return image;
        }

        public void setImage(int image) {
            this.image = image;
        }

        public List<ListDTO> getList() {
            return list;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        /**
         * One image of a category; url is its path inside the assets.
         */
        public static class ListDTO {
            /**
             * Set once at construction, so a ListDTO never changes after it is made.
             */
            private final String url;

            public ListDTO(String url) {
                this.url = url;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
