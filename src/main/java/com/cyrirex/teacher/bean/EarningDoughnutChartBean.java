/*
 * Builds the chart settings for the earnings breakdown as a tree of plain objects that is turned
 * into JSON: a list of colours and a list of series, each series holding its slices as value and
 * name pairs. Each series is fixed as a pie with an inner and outer radius, which is what gives
 * the ring shape.
 */
package com.cyrirex.teacher.bean;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * 收入结构环形图的 echarts 配置，转成 json 后交给 webview
 */
public class EarningDoughnutChartBean implements Serializable {

    private List<String> color;
    private List<SeriesBean> series;

    public List<String> getColor() {
        return color;
    }

    public void setColor(List<String> color) {
        this.color = color;
    }

    public List<SeriesBean> getSeries() {
        return series;
    }

    public void setSeries(List<SeriesBean> series) {
        this.series = series;
    }

    public static class SeriesBean implements Serializable {
        /**
         * Neither type nor radius has a getter or setter, so every series keeps these initial
         * values; changing the chart shape means editing the initializers here.
         */
        private String type = "pie";
        // 内外半径，形成环形
        private List<String> radius = Arrays.asList("50%", "70%");
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean implements Serializable {
            /**
             * Slices are sized relative to each other. Example: values 300 and 100 give slices of
             * 75% and 25% of the ring.
             */
            private double value;
            private String name;

            /**
             * The only declared constructor, so each slice is built with both its value and its
             * label.
             */
            public DataBean(double value, String name) {
                this.value = value;
                this.name = name;
            }

            public double getValue() {
                return value;
            }

            public void setValue(double value) {
                this.value = value;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
