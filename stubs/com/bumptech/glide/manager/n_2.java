// Stand-in: Glide RequestManagerTreeNode as the app's classes name it; the app never walks the tree, so it declares nothing
package com.bumptech.glide.manager;

public interface n_2 {
}
