package that.region;

//One player's box in one world, corners included
public class Region {
	
	public long minX, minY, minZ, maxX, maxY, maxZ;
	
	public Region(long... c){
		minX = c[0];
		minY = c[1];
		minZ = c[2];
		maxX = c[3];
		maxY = c[4];
		maxZ = c[5];
	}
	
	public boolean contains(long x, long y, long z){
		return x >= minX && x <= maxX && y >= minY && y <= maxY && z >= minZ && z <= maxZ;
	}
	
	//As saved in JSON
	public String toString(){
		return "[" + minX + "," + minY + "," + minZ + "," + maxX + "," + maxY + "," + maxZ + "]";
	}
}
