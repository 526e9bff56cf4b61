package com.peldetro.rent.customer.permissions;

import java.util.List;

public interface OnPermission {

    /** granted: the permissions granted; all: whether every requested permission was granted. */
    void hasPermission(List<String> granted, boolean all);

    /** denied: the permissions refused; never: at least one was refused for good ("don't ask again"). */
    void noPermission(List<String> denied, boolean never);
}
