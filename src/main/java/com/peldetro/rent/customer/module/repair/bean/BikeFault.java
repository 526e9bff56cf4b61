/*
 * Holds two lists of Fault, hardware and software, where each Fault can nest further Faults in
 * child, forming a tree. There are no setters or constructors, so the fields are filled only by
 * reflection, such as Gson's.
 */
package com.peldetro.rent.customer.module.repair.bean;

import java.util.List;

public class BikeFault {

    private List<Fault> hardware;
    private List<Fault> software;

    public List<Fault> getHardware() {
        return hardware;
    }

    public List<Fault> getSoftware() {
        return software;
    }

    public static class Fault {

        private int uid;
        private int parentId;
        private String name;
        private List<Fault> child;

        public int getUid() {
            return uid;
        }

        public int getParentId() {
            return parentId;
        }

        public String getName() {
            return name;
        }

        public List<Fault> getChild() {
            return child;
        }
    }
}
