// Stand-in for the VolcEngine ABR module (com.bytedance.vcloud.abrmodule, a native SDK that can't be
// had): a type the controller takes and reads nothing from.
package com.bytedance.vcloud.abrmodule;

public interface IInitParams {
}
