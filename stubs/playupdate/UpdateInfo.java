// Stand-in for Play Core's AppUpdateInfo (Play Core in-app update): availability (0 unknown, 1 none, 2 available, 3 in progress) and the allowed types (0 flexible, 1 immediate).
package playupdate;

public final class UpdateInfo {
    private final int availability;
    private final boolean flexibleAllowed;
    private final boolean immediateAllowed;

    public UpdateInfo(int availability, boolean flexibleAllowed, boolean immediateAllowed) {
        this.availability = availability;
        this.flexibleAllowed = flexibleAllowed;
        this.immediateAllowed = immediateAllowed;
    }

    public int updateAvailability() {
        return availability;
    }

    public boolean isUpdateTypeAllowed(int updateType) {
        return updateType == 0 ? flexibleAllowed : updateType == 1 && immediateAllowed;
    }
}
