// Stand-in for the VolcEngine preload module (com.bytedance.vcloud.preload, a native SDK that can't be
// had): a load task, which MediaLoadAction only prints.
package com.bytedance.vcloud.preload;

public class MediaLoadTask {
}
