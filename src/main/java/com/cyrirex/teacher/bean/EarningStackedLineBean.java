/*
 * Builds a line-chart configuration as a tree of nested objects whose defaults come from field
 * initializers: a hidden title and legend, an axis-triggered tooltip, fixed grid margins, a value
 * y axis, a five-colour palette and one inside data-zoom entry. Only the x axis and the series
 * start empty. A caller fills them through setxAxis and setSeries with category labels and
 * per-series numeric data. Most nested settings are private with no accessors, so they can be
 * changed only reflectively, apart from replacing color, xAxis, series or dataZoom through their
 * setters.
 */
package com.cyrirex.teacher.bean;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class EarningStackedLineBean implements Serializable{
    /**
     * title, tooltip, legend, grid, toolbox and yAxis have neither getter nor setter, so outside
     * reflection their defaults stay fixed for the life of the instance.
     */
    private TitleBean title = new TitleBean();
    private TooltipBean tooltip = new TooltipBean();
    // 顶部legend控制显示隐藏
    private LegendBean legend = new LegendBean();
    private GridBean grid = new GridBean();
    private ToolboxBean toolbox = new ToolboxBean();
    /**
     * xAxis and series have no initializer and stay null until setxAxis and setSeries are called.
     */
    private XAxisBean xAxis;
    private YAxisBean yAxis = new YAxisBean();
    /**
     * Arrays.asList gives a fixed-size list: set works, but add or remove throws
     * UnsupportedOperationException, so a palette of a different size needs setColor with a new
     * list.
     */
    private List<String> color = Arrays.asList("#01C1B5","#5B8FF9","#FFD02C","#F97215", "#F85043");
    private List<SeriesBean> series;
    /**
     * A fixed-size list holding one DataZoomBean with its defaults, type inside and throttle 50.
     */
    private List<DataZoomBean> dataZoom = Arrays.asList(new DataZoomBean());

    public List<String> getColor() {
        return color;
    }

    public void setColor(List<String> color) {
        this.color = color;
    }

    public XAxisBean getxAxis() {
        return xAxis;
    }

    public void setxAxis(XAxisBean xAxis) {
        this.xAxis = xAxis;
    }

    public List<SeriesBean> getSeries() {
        return series;
    }

    public void setSeries(List<SeriesBean> series) {
        this.series = series;
    }

    public List<DataZoomBean> getDataZoom() {
        return dataZoom;
    }

    public void setDataZoom(List<DataZoomBean> dataZoom) {
        this.dataZoom = dataZoom;
    }

    public static class DataZoomBean implements Serializable{
        // 启用拖动工具
        private String type = "inside";
        // 拖动的灵敏度
        private int throttle = 50;

        public int getThrottle() {
            return throttle;
        }

        public void setThrottle(int throttle) {
            this.throttle = throttle;
        }
    }

    public static class SeriesBean implements Serializable{
        private String name;
        private String symbol = "circle";
        private String type = "line";
        private LineStyleBeanXXX lineStyle = new LineStyleBeanXXX();
        private EmphasisBean emphasis = new EmphasisBean();
        /**
         * Nothing here checks that the length of this list matches the x axis data list.
         */
        private List<Double> data;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<Double> getData() {
            return data;
        }

        public void setData(List<Double> data) {
            this.data = data;
        }

        /**
         * The emphasis and normal line styles both default to width 1 in separate classes, and
         * neither has an accessor to change it.
         */
        public static class EmphasisBean implements Serializable{
            private LineStyleBeanXXXX lineStyle = new LineStyleBeanXXXX();

            public static class LineStyleBeanXXXX implements Serializable{
                private int width = 1;
            }
        }
        public static class LineStyleBeanXXX implements Serializable{
            private int width = 1;
        }
    }

    public static class YAxisBean implements Serializable{
        private String type = "value";
        private SplitLineBean splitLine = new SplitLineBean();

        public static class SplitLineBean implements Serializable{
            private LineStyleBeanX lineStyle = new LineStyleBeanX();
            private AxisLineBeanX axisLine = new AxisLineBeanX();

            public static class LineStyleBeanX implements Serializable{
                private List<String> color = Arrays.asList("#E2E2E2");
            }

            public static class AxisLineBeanX implements Serializable{
                private LineStyleBeanXX lineStyle = new LineStyleBeanXX();

                public static class LineStyleBeanXX implements Serializable{
                    private String color = "#8C8C8C";
                }
            }
        }
    }

    public static class XAxisBean implements Serializable{
        private String type = "category";
        /**
         * boundaryGap false and type category are fixed defaults; only data, the category labels,
         * can be changed.
         */
        private boolean boundaryGap = false;
        private AxisLineBean axisLine = new AxisLineBean();
        private List<String> data;

        public List<String> getData() {
            return data;
        }

        public void setData(List<String> data) {
            this.data = data;
        }

        public static class AxisLineBean implements Serializable{
            private LineStyleBean lineStyle = new LineStyleBean();

            public static class LineStyleBean implements Serializable{
                private String color = "#8C8C8C";
            }
        }
    }

    public static class ToolboxBean implements Serializable{
        private FeatureBean feature = new FeatureBean();

        public static class FeatureBean implements Serializable{
            private SaveAsImageBean saveAsImage = new SaveAsImageBean();

            public static class SaveAsImageBean implements Serializable{
                private boolean show = false;
            }
        }
    }

    public static class GridBean implements Serializable{
        private String left = "3%";
        private String right = "5%";
        private String bottom = "3%";
        private boolean containLabel = true;
    }

    public static class LegendBean implements Serializable{
        private boolean show = false;
    }

    public static class TooltipBean implements Serializable{
        private String trigger = "axis";
    }
    public static class TitleBean implements Serializable{
        private boolean show = false;
    }
}
