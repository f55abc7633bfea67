// Stand-in for the Umeng update SDK's UpdateResponse: an available update (never made here).
package com.umeng.update;

public class UpdateResponse {
}
