// Stand-in for a PhotoMovie filter (com.hw.photomovie), which is not served.
package com.hw.photomovie.f;

public class d_2 {
}
