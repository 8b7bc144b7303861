/*
 * Holds a tp_id and tp_name plus four lists that share the ShourfanwenBean element type, each
 * element carrying lx_id, shouru_name and lx_type strings. Unlike its neighbours it has no Gson
 * factory, so it is filled only through its setters or by whatever parser is handed the class. The
 * setters store the list reference they receive, so later changes to that list show through the
 * getters. Any list never set reads back as null.
 */
package io.dcloud.H5D1FB38E.model;

import java.util.List;

public class FristRegisterModel {

    private String tp_id;
    private String tp_name;
    private List<ShourfanwenBean> shourfanwen;
    private List<ShourfanwenBean> lianlinduan;
    private List<ShourfanwenBean> zhiyefanwen;
    private List<ShourfanwenBean> xinquaihao;

    public String getTp_id() {
        return tp_id;
    }

    public void setTp_id(String tp_id) {
        this.tp_id = tp_id;
    }

    public String getTp_name() {
        return tp_name;
    }

    public void setTp_name(String tp_name) {
        this.tp_name = tp_name;
    }

    public List<ShourfanwenBean> getShourfanwen() {
        return shourfanwen;
    }

    public void setShourfanwen(List<ShourfanwenBean> shourfanwen) {
        this.shourfanwen = shourfanwen;
    }

    public List<ShourfanwenBean> getLianlinduan() {
        return lianlinduan;
    }

    public void setLianlinduan(List<ShourfanwenBean> lianlinduan) {
        this.lianlinduan = lianlinduan;
    }

    public List<ShourfanwenBean> getZhiyefanwen() {
        return zhiyefanwen;
    }

    public void setZhiyefanwen(List<ShourfanwenBean> zhiyefanwen) {
        this.zhiyefanwen = zhiyefanwen;
    }

    public List<ShourfanwenBean> getXinquaihao() {
        return xinquaihao;
    }

    public void setXinquaihao(List<ShourfanwenBean> xinquaihao) {
        this.xinquaihao = xinquaihao;
    }

    /**
     * Static nested, so an element can be created without an outer FristRegisterModel instance.
     */
    public static class ShourfanwenBean {
        private String lx_id;
        private String shouru_name;
        private String lx_type;

        /**
         * Sets the fields in the order lx_id, shouru_name, lx_type and returns this. That lets an
         * element be built and added in one expression, e.g. list.add(new
         * ShourfanwenBean().setShourfanwenBean("1", "a", "0")).
         */
        public ShourfanwenBean setShourfanwenBean(String str, String str1, String str2) {
            setLx_id(str);
            setShouru_name(str1);
            setLx_type(str2);
            return this;
        }

        public String getLx_id() {
            return lx_id;
        }

        public void setLx_id(String lx_id) {
            this.lx_id = lx_id;
        }

        public String getShouru_name() {
            return shouru_name;
        }

        public void setShouru_name(String shouru_name) {
            this.shouru_name = shouru_name;
        }

        public String getLx_type() {
            return lx_type;
        }

        public void setLx_type(String lx_type) {
            this.lx_type = lx_type;
        }
    }
}
